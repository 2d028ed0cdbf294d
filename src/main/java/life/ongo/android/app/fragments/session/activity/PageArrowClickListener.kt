/*
 * Moves the fragment's ViewPager2 one page back when direction is 0, and one page forward for any
 * other direction value.
 */
package life.ongo.android.app.fragments.session.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class PageArrowClickListener(
  private val fragment: CounterElementFragment,
  private val direction: Int
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (direction) {
      0 -> {
        val viewPager: ViewPager2 = fragment.viewPager
        viewPager.setCurrentItem(viewPager.currentItem - 1)
      }
      else -> {
        val viewPager: ViewPager2 = fragment.viewPager
        viewPager.setCurrentItem(viewPager.currentItem + 1)
      }
    }
  }
}

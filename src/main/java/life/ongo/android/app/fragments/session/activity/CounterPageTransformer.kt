package life.ongo.android.app.fragments.session.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * The counter's carousel of numbers: pages are drawn closer together, so the numbers beside the
 * current one show next to it, [itemWidth] plus [itemMargin] pixels apart.
 */
class CounterPageTransformer(private val itemWidth: Int, private val itemMargin: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.translationX = -(page.width - itemWidth - itemMargin) * position
    }
}

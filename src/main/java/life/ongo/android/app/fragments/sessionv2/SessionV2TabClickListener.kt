/*
 * Moves the pager from the tab buttons: action 0 goes from page 2 to 1, else to 0; other actions
 * go from page 0 to 1, else to 2.
 */
package life.ongo.android.app.fragments.sessionv2

import android.view.View

class SessionV2TabClickListener(private val fragment: SessionV2Fragment, private val action: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when (action) {
      0 -> fragment.binding.pager.setCurrentItem(if (fragment.binding.pager.getCurrentItem() != 2) 0 else 1)
      else -> fragment.binding.pager.setCurrentItem(if (fragment.binding.pager.getCurrentItem() != 0) 2 else 1)
    }
  }
}

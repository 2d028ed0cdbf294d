/*
 * Dismisses the given tip dialog on any click; indices 0, 1 and every other value take the same
 * path.
 */
package life.ongo.android.app.fragments.misc

import android.view.View

class DismissClickListener(val fragment : CommunityInfoTipDialogFragment, val index: Int) : View.OnClickListener
{
  override fun onClick(view : View)
  {
    when (index)
    {
      0 -> fragment.dismiss()
      1 -> fragment.dismiss()
      else -> fragment.dismiss()
    }
  }
}

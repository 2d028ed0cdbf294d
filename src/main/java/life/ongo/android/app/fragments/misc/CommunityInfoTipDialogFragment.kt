/*
 * Shows a dismissible info card whose title, message, action text and expanded flag are read from
 * the fragment's arguments under the companion keys. A tap on the subtitle, title or icon closes
 * the dialog through DismissClickListener. Each time the fragment resumes, the dialog window is
 * resized to 80% of the display width, and its height wraps the content.
 */
package life.ongo.android.app.fragments.misc

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.AbstractInfoCardBinding

class CommunityInfoTipDialogFragment : DialogFragment()
{
  companion object
  {
    // Callers must put their values into the fragment arguments under these exact strings; any
    // missing string leaves the matching binding value null.
    const val ActionTitle = "Arg : Title"
    const val ActionMessage = "Arg : Message"
    const val ActionText = "Arg : Action"

    // Read as a boolean and bound to isExpanded.
    const val CancellableFlag = "Arg : isCancellable"
  }

  //----------------------------------------------------------------------------------------------
  // Public Functions
  //----------------------------------------------------------------------------------------------

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
  {
    val binding = DataBindingUtil.inflate<AbstractInfoCardBinding>(inflater, R.layout.dialog_community_info_tip, container, false)

    dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_review_dialog)
    binding.title = arguments?.getString(ActionTitle)
    binding.message = arguments?.getString(ActionMessage)
    binding.action = arguments?.getString(ActionText)
    // getBoolean already gives false for a missing key, and the elvis operator covers the case
    // where the arguments are null.
    binding.isExpanded = arguments?.getBoolean(CancellableFlag) ?: false

    // The indices 0, 1 and 2 are passed on, but DismissClickListener dismisses the dialog for
    // every index.
    binding.subtitleView.setOnClickListener(DismissClickListener(this, 0))
    binding.titleView.setOnClickListener(DismissClickListener(this, 1))
    binding.iconView.setOnClickListener(DismissClickListener(this, 2))

    return binding.root
  }

  override fun onResume()
  {
    super.onResume()

    // If the display cannot be reached, size stays at 0 by 0 and the width below becomes 0.
    val size = Point()
    dialog?.window?.windowManager?.defaultDisplay?.getSize(size)
    // For example, a display 1080 px wide gives a width of (1080 * 0.8).toInt() = 864 px.
    dialog?.window?.setLayout((size.x * 0.8f).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
  }
}

/*
 * Shows the system maintenance notice. It tints the icon with the primary action color and fills
 * the detail text with the app name. It also turns the end of the contact text into a
 * SupportClickableSpan that receives this fragment. When the view is created, it hides the toolbar
 * logo, the bottom navigation and the toolbar container of the host, but only if the host is an
 * OGActivity. Both lateinit fields are assigned in onCreateView and must not be read before it
 * runs.
 */
package life.ongo.android.app.fragments.misc

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ListItemBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.utils.support.OGSupportUtil

/**
 * A Fragment that notifies the user that the app is undergoing maintenance.
 *
 */
class SystemMaintenanceFragment : Fragment()
{
  lateinit var binding: ListItemBinding
  /**
   * Taken from the app component's appResourceProvider and cast, so it throws ClassCastException
   * if the provider returns another type.
   */
  lateinit var analytics: OGSupportUtil

  //-------------------------------------------------------------------------------------------
  // region Lifecycle

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
  {
    analytics = OGApplication.ogComponent.appResourceProvider.get() as OGSupportUtil

    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_system_maintenance, container, false)

    val colorPrimary = ContextCompat.getColor(requireContext(), R.color.colorPrimaryAction)
    binding.iconView.setColorFilter(colorPrimary)

    // Adds the app name to the message that gets rendered to the UI
    binding.detailText.text = getString(R.string.system_maintenance_message).format(getString(R.string.app_name))

    // The span runs from length minus 11 to length; for example, a 40-character string gives the
    // range 29 to 40. A string shorter than 11 characters gives a negative start, and setSpan
    // throws.
    val spannableString = SpannableStringBuilder(getString(R.string.system_maintenance_contact))
    val clickableSpan = SupportClickableSpan(this)
    // The last 11 characters of the contact text are clickable
    spannableString.setSpan(clickableSpan, spannableString.length - 11, spannableString.length,
      Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Without LinkMovementMethod, taps are never routed to the ClickableSpan, so the contact text
    // would not respond.
    binding.titleText.movementMethod = LinkMovementMethod.getInstance()
    binding.titleText.text = spannableString
    // A transparent highlight stops the default selection color from flashing over the span when
    // it is tapped.
    binding.titleText.highlightColor = Color.TRANSPARENT

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    (activity as? OGActivity)?.run {
      setToolbarLogoVisible(false)
      setBottomNavigationVisible(false)
      (activity as? OGActivity)?.apply {
        // Inside run, activity still refers to this fragment's host, so this makes the same cast
        // again and acts on the same activity.
        setToolbarContainerVisible(false)
      }
    }
  }

  // endregion
}

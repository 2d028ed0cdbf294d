/*
 * Handles taps on the developer settings entries, running one debug action per listener, chosen by
 * the type code it was built with.
 */
package life.ongo.android.app.fragments.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.managers.ReviewContext
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.extensions.showSnackbar

/** Click listener for the entries of [DeveloperSettingsFragment]; [type] selects the entry. */
internal class DeveloperSettingsClickListener(
  private val fragment: DeveloperSettingsFragment,
  private val type: Int,
) : Preference.OnPreferenceClickListener {
  override fun onPreferenceClick(preference: Preference): Boolean {
    // Types 1 to 3 show sample snackbars and do nothing when the host activity is not an
    // OGActivity. Type 4 opens the review dialog with the debug context. Types 0 and 5 navigate to
    // the payment and maintenance screens, and any other value starts a session activity with a
    // fixed debug session id.
    when (type) {
      0 -> fragment.findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_developerSettingsFragment_to_paymentFragment2))
      1 -> (fragment.activity as? OGActivity)?.let {
        it.showSnackbar(R.id.ogActivityTop, "Thank you for your feedback!")
      }
      2 -> (fragment.activity as? OGActivity)?.let {
        it.showSnackbar(R.id.ogActivityTop, "Maintenance time reserved for next Friday from 10:00am to 12:00pm.", true, SnackbarIcon.WARNING, "close")
      }
      3 -> (fragment.activity as? OGActivity)?.let {
        it.showSnackbar(R.id.ogActivityTop, "This is a long message that takes up two lines.", true, SnackbarIcon.FAILURE, "Undo")
      }
      4 -> fragment.subscriptionManager.showReviewDialog(fragment.findNavController(), ReviewContext.DEBUG, "")
      5 -> fragment.findNavController()
        .navigate(R.id.action_developerSettingsFragment_to_systemMaintenanceFragment)
      else -> fragment.startActivity(
        life.ongo.android.app.activities.SessionActivityIntents.createSessionIntent(fragment.context, "debug_b9088935-fb8b-4bbc-9210-ea5195ab75ac")
      )
    }
    // Returning true marks the click as handled for every type, even when no snackbar could be
    // shown.
    return true
  }
}

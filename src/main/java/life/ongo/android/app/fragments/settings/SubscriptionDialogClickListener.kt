/*
 * Click handler for the active subscription dialog: action 0 uses safeNavigate to go from the
 * dialog to the subscription settings screen, and every other action dismisses the dialog.
 */
package life.ongo.android.app.fragments.settings

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController

class SubscriptionDialogClickListener(
    val fragment: ActiveSubscriptionDialogFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_activeSubscriptionDialogFragment_to_subscriptionSettingsFragment))
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}

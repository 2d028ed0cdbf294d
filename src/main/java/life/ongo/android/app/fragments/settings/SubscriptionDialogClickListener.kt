package life.ongo.android.app.fragments.settings

import android.view.View
import androidx.mediarouter.app.o0_2
import androidx.navigation.ActionOnlyNavDirections
import androidx.work.impl.model.f_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * Action 0 moves from the active subscription dialog to subscription settings; any other action
 * dismisses the dialog.
 */
class SubscriptionDialogClickListener(
    val fragment: ActiveSubscriptionDialogFragment,
    val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                f_2.l0(o0_2.i(fragment), ActionOnlyNavDirections(R.id.action_activeSubscriptionDialogFragment_to_subscriptionSettingsFragment))
            }

            else -> {
                fragment.dismiss()
            }
        }
    }
}

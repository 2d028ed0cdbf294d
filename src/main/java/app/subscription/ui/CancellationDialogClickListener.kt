/*
 * Handles the back and close buttons of the cancellation dialog. Back lowers the view model's step
 * counter by one and publishes the new step to progress. Close dismisses the dialog.
 */
package app.subscription.ui

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationDialogFragment
import life.ongo.android.app.extensions.update

// mode 0: back, otherwise: close
class CancellationDialogClickListener(
    val fragment: SubscriptionCancellationDialogFragment,
    val mode: Int,
): View.OnClickListener {

    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                val viewModel = fragment.viewModel
                // Only at step 1 does the nested nav host also pop its back stack, returning the
                // inner screen to its previous page; at other steps only the counter changes.
                if (viewModel.step == 1) {
                    (fragment.childFragmentManager.findFragmentById(R.id.subscriptionCancelModalNavContainer) as? NavHostFragment)
                        ?.navController
                        ?.popBackStack()
                }
                // This guard keeps step from going below 0, so back at step 0 does nothing.
                if (viewModel.step > 0) {
                    viewModel.step--
                    viewModel.progress.update(viewModel.step)
                }

            }
            else -> fragment.dismiss()
        }
    }
}

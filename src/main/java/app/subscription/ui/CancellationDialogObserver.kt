package app.subscription.ui

import android.view.View
import androidx.lifecycle.Observer
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationDialogFragment

// mode 0: observes the step, otherwise: observes the close flag
class CancellationDialogObserver(
    private val fragment: SubscriptionCancellationDialogFragment,
    private val mode: Int,
): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // The cast throws if the value isn't an Int, so mode must match the LiveData being
                // observed.
                val progress = t as Int
                // The back button is hidden at step 0 and shown from step 1 on. For
                // example, 0 gives GONE and 1 gives VISIBLE.
                fragment.binding.backButton.visibility = if (progress < 1) View.GONE else View.VISIBLE
            }
            else -> {
                val isSubmitting = t as Boolean
                // Only true calls J. False is ignored.
                if (isSubmitting) {
                    fragment.dismiss()
                }
            }
        }
    }
}

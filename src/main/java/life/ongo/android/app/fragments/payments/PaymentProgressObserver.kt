/*
 * Shows the payment fragment's progress bar while the observed loading flag is true and removes it
 * from the layout otherwise.
 */
package life.ongo.android.app.fragments.payments

import android.view.View
import androidx.lifecycle.Observer

internal class PaymentProgressObserver(private val fragment: PaymentFragment) : Observer<Boolean> {

    override fun onChanged(isLoading: Boolean) {
        fragment.binding.paymentsFragmentProgressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}

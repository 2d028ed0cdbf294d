/*
 * Shows a two-button confirmation step of the subscription cancellation flow. Both buttons get the
 * same listener class, which receives this fragment and an integer saying which button was
 * pressed. The view model is fetched from the application's component again on each onCreateView
 * call.
 */
package life.ongo.android.app.fragments.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.subscription.ui.CancellationConfirmationClickListener
import app.ui.databinding.TwoButtonsBaseBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel

class SubscriptionCancellationConfirmationFragment : Fragment() {
    lateinit var viewModel: SubscriptionCancellationViewModel
    private lateinit var binding: TwoButtonsBaseBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the factory returns any other type.
        viewModel = OGApplication.ogComponent.accountViewModelFactory.get() as SubscriptionCancellationViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_confirmation,
            container,
            false
        ) as TwoButtonsBaseBinding

        binding.positiveButton.setOnClickListener(
            CancellationConfirmationClickListener(
                this,
                DEFAULT_VALUE
            )
        )
        // Code 1 marks the negative button, DEFAULT_VALUE (0) the positive one.
        binding.negativeButton.setOnClickListener(
            CancellationConfirmationClickListener(this, 1)
        )
        return binding.root
    }
}

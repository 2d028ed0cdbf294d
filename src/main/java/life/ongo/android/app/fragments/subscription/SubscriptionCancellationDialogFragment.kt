/*
 * Shows the subscription cancellation flow as a bottom sheet. onCreateDialog themes the dialog and
 * attaches an expander that runs on show. onCreateView inflates the content, subscribes to the
 * view model's progress and utils, and wires the back and close buttons. Each observer and
 * listener gets this fragment plus a code, 0 or 1, which alone tells the paired instances apart.
 */
package life.ongo.android.app.fragments.subscription

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.material.bottomsheet.BottomSheetDialog as BaseBottomSheetDialog
import bottomsheet.BaseBottomSheetFragment
import app.subscription.ui.BottomSheetExpander
import app.subscription.ui.CancellationDialogClickListener
import app.subscription.ui.CancellationDialogObserver
import app.ui.databinding.SubscriptionCancelModalBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel

class SubscriptionCancellationDialogFragment : BaseBottomSheetFragment() {
    lateinit var binding: SubscriptionCancelModalBinding
    lateinit var viewModel: SubscriptionCancellationViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setDialogTheme(R.style.BottomSheetDialog)

        return super.onCreateDialog(savedInstanceState).apply {
            // this@apply is the Dialog built by super; the cast to Material's BottomSheetDialog
            // throws if the base fragment returns another Dialog type, and the expander then runs
            // each time the dialog is shown.
            setOnShowListener(BottomSheetExpander(this@apply as BaseBottomSheetDialog))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.accountViewModelFactory.get() as SubscriptionCancellationViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_subscription_cancellation,
            container,
            false
        ) as SubscriptionCancelModalBinding


        // Observers are tied to viewLifecycleOwner, so they stop when this view is destroyed and
        // are added afresh with the next onCreateView instead of piling up on the view model.
        viewModel.progress.observe(viewLifecycleOwner, CancellationDialogObserver(this, DEFAULT_VALUE))
        viewModel.utils.observe(viewLifecycleOwner, CancellationDialogObserver(this, 1))

        binding.backButton.setOnClickListener(CancellationDialogClickListener(this, DEFAULT_VALUE))
        binding.closeButton.setOnClickListener(CancellationDialogClickListener(this, 1))

        return binding.root
    }
}

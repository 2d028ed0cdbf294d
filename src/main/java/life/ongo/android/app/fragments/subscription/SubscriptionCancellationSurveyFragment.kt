/*
 * Runs the survey part of subscription cancellation. The fragment inflates the survey layout and
 * passes progress changes and free-text edits to helpers created with code 4. It wires the next
 * and back buttons and receives each chosen option through onAnswerSelected. Each answer is stored
 * on the shared view model under its current step before the step advances, so the view model
 * carries the state between steps.
 */
package life.ongo.android.app.fragments.subscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.subscription.ui.CancellationSurveyClickListener
import app.ui.databinding.AccountSetupBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.LiveDataObserver
import life.ongo.android.app.fragments.subscription.adapter.SubscriptionAdapterCallback
import life.ongo.android.app.models.local.subscription.SubscriptionSurvey
import life.ongo.android.app.viewmodels.SubscriptionCancellationViewModel
import watchers.TextChangeWatcher

class SubscriptionCancellationSurveyFragment : Fragment(), SubscriptionAdapterCallback {
    lateinit var binding: AccountSetupBinding
    lateinit var viewModel: SubscriptionCancellationViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.accountViewModelFactory.get() as SubscriptionCancellationViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_subscription_cancellation_survey,
            container,
            false
        ) as AccountSetupBinding


        viewModel.progress.observe(viewLifecycleOwner, LiveDataObserver(this, 4))
        binding.subscriptionCancellationSurveyEditText.addTextChangedListener(TextChangeWatcher(this, 4))
        binding.nextButton.setOnClickListener(CancellationSurveyClickListener(this, DEFAULT_VALUE))
        binding.backButton.setOnClickListener(CancellationSurveyClickListener(this, 1))

        val layoutManager = LinearLayoutManager(context)
        binding.optionsList.layoutManager = layoutManager

        return binding.root
    }

    override fun onAnswerSelected(value: String) {
        // step is read before advanceStep, so the answer is filed under the step it was given on;
        // steps other than 2 and 3 store nothing but still advance.
        when (viewModel.step) {
            2 -> {
                // find compares each enum's id with value and gives null when none matches, so an
                // unknown id clears a previously chosen cancelReason.
                viewModel.cancelReason = SubscriptionSurvey.CancelReason.values().find { it.id == value }
            }
            3 -> {
                viewModel.mainBenefit = SubscriptionSurvey.MainBenefit.values().find { it.id == value }
            }
        }

        viewModel.advanceStep()
    }
}

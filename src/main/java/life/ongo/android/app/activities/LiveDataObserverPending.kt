package life.ongo.android.app.activities

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationSurveyFragment
import life.ongo.android.app.fragments.subscription.adapter.CancelReasonAdapter
import life.ongo.android.app.fragments.subscription.adapter.MainBenefitAdapter
import life.ongo.android.app.models.local.subscription.SubscriptionProvider
import life.ongo.android.app.models.local.subscription.SubscriptionSurvey
import life.ongo.android.app.models.local.subscription.SubscriptionSurveyUI

/*
 * The kind of LiveDataObserver whose screen is not in the build yet (the cancellation survey):
 * moved here unchanged, to go back into LiveDataObserver's when as its screen joins the build.
 */
internal class LiveDataObserverPending(private val viewModel: Any, private val id: Int) {
    fun onChanged(t: Any?) {
        when (id) {
            else -> {
                val subscriptionCancellationSurveyFragment = viewModel as SubscriptionCancellationSurveyFragment
                val binding = subscriptionCancellationSurveyFragment.binding
                // Every view's visibility is recomputed for each step. Steps 2 and 3 show the list
                // and hide the CTA. Steps 4 and 5 show the text field with the CTA disabled. Step
                // 7 shows the steps container and the don't-cancel option.
                val step = t as Int
                binding.subscriptionCancellationSurveyStepIndicator.visibility = if (step in 2..5) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveySubtitle.visibility = if (step == 1 || step == 6 || step == 7) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveyRecyclerView.visibility = if (step == 2 || step == 3) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveyEditText.visibility = if (step == 4 || step == 5) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveyCTA.visibility = if (step != 2 && step != 3) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveyCTA.setEnabled(step != 4 && step != 5)
                binding.subscriptionCancellationSurveyStepsContainer.visibility = if (step == 7) View.VISIBLE else View.GONE
                // Hidden on every step; only step 7 with an APP_STORE plan shows it again.
                binding.subscriptionCancellationSurveyWarning.visibility = View.GONE
                binding.subscriptionCancellationSurveyDontCancel.visibility = if (step == 7) View.VISIBLE else View.GONE
                val textAlignment = if (step == 7) View.TEXT_ALIGNMENT_VIEW_START else View.TEXT_ALIGNMENT_CENTER
                binding.hintText.textAlignment = textAlignment
                binding.subscriptionCancellationSurveySubtitle.textAlignment = textAlignment

                val setupUI = SubscriptionSurveyUI.values().find { it.step == step }
                if (setupUI != null) {
                    // The indicator counts from step 2, so step 2 shows 0 and step 5 shows 3.
                    binding.subscriptionCancellationSurveyStepIndicator.step = step - 2
                    binding.hintText.setText(setupUI.titleRes)
                    // Clearing comes before steps 4 and 5 restore their saved text below, so the
                    // saved text is what remains.
                    binding.subscriptionCancellationSurveyEditText.text?.clear()

                    setupUI.subtitleRes?.let { binding.subscriptionCancellationSurveySubtitle.setText(it) }
                    setupUI.ctaRes?.let { binding.subscriptionCancellationSurveyCTA.setText(it) }
                }

                // A new adapter is built on each emission, preselected from the view model's saved
                // choice. Other steps detach the list adapter.
                binding.subscriptionCancellationSurveyRecyclerView.adapter = when (step) {
                    2 -> CancelReasonAdapter(SubscriptionSurvey.CancelReason.values().toList(), subscriptionCancellationSurveyFragment.viewModel.selectedReason, subscriptionCancellationSurveyFragment)
                    3 -> MainBenefitAdapter(SubscriptionSurvey.MainBenefit.values().toList(), subscriptionCancellationSurveyFragment.viewModel.selectedBenefit, subscriptionCancellationSurveyFragment)
                    else -> null
                }

                when (step) {
                    4 -> binding.subscriptionCancellationSurveyEditText.setText(subscriptionCancellationSurveyFragment.viewModel.stepFourText)
                    5 -> binding.subscriptionCancellationSurveyEditText.setText(subscriptionCancellationSurveyFragment.viewModel.stepFiveText)
                }

                if (step == 7) {
                    val plan = subscriptionCancellationSurveyFragment.viewModel.planData.value
                    if (plan != null) {
                        // For WEB_PAYMENTS this title is replaced below with the linked version.
                        binding.titleText.setText(plan.stepsText)
                        binding.subscriptionCancellationSurveyCTA.setText(plan.buttonText)

                        if (plan.provider == SubscriptionProvider.APP_STORE) {
                            binding.subscriptionCancellationSurveyWarning.visibility = View.VISIBLE
                        } else if (plan.provider == SubscriptionProvider.WEB_PAYMENTS) {
                            val text = subscriptionCancellationSurveyFragment.context?.getString(plan.stepsText)
                            val builder = SpannableStringBuilder("1.\tGo to ")
                            val underlineSpan = UnderlineSpan()

                            // Append hyperlink URL with underline
                            val start = builder.length
                            builder.append(plan.actionUrl)
                            val end = builder.length
                            // INCLUSIVE_EXCLUSIVE keeps the underline from spreading onto text
                            // appended after the URL, so only the URL is underlined.
                            builder.setSpan(underlineSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                            // Append the rest of the description
                            builder.append(text)
                            binding.titleText.setText(builder)
                        }
                    }
                }
            }
        }
    }
}

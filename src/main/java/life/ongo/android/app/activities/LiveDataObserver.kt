/*
 * Routes LiveData updates to one of several screens, picked by the integer id given at
 * construction. The owner passed as viewModel is cast to the screen type that id expects, so a
 * mismatched pair throws ClassCastException on the first update. Id 0 sends MainActivity to home
 * or account setup based on the auth state. Ids 1 and 2 toggle views, id 3 feeds a paged download
 * list to an adapter, and any other id drives the cancellation survey, whose step number decides
 * what shows. The emitted value is cast as well, so each id also fixes the LiveData's value type.
 */
package life.ongo.android.app.activities

import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.fragments.settings.DownloadSettingsFragment
import life.ongo.android.app.fragments.community.CommunitySelectorFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2CreateFragment
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationSurveyFragment
import life.ongo.android.app.fragments.subscription.adapter.CancelReasonAdapter
import life.ongo.android.app.fragments.subscription.adapter.MainBenefitAdapter
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyCTA
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyDontCancel
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyEditText
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyRecyclerView
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyStepIndicator
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyStepsContainer
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveySubtitle
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyWarning
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.models.local.subscription.SubscriptionProvider
import life.ongo.android.app.models.local.subscription.SubscriptionSurvey
import life.ongo.android.app.models.local.subscription.SubscriptionSurveyUI

class LiveDataObserver(private val viewModel: Any, private val id: Int): Observer<Any?> {
    /**
     * Each branch casts t unchecked, so a null value throws for id 0, id 2, id 3 and the survey
     * branch; only id 1 accepts null.
     */
    override fun onChanged(t: Any?) {
        when (id) {
            0 -> {
                val mainActivity = viewModel as MainActivity
                // Only LOGGED_IN and LOGGED_OUT act; any other state is ignored and the screen
                // waits for the next emission.
                when (t as OGAuthState) {
                    OGAuthState.LOGGED_IN -> {
                        val member = OGCommunityManager.member
                        val goalType = member?.goal
                        val missingUserGoal = goalType == null
                        // Experience counts as missing only when the account goal matches neither
                        // listed community id and the member has no exp; for those two communities
                        // a missing exp is tolerated.
                        val missingUserExp = OGCommunityManager.accountGoal != "app.ongo.community.b1dca3b5c59b494b9bbc979bd6b9855f" && OGCommunityManager.accountGoal != "app.ongo.community.21cb4aa47ea1425baf1adc0504a656ec" && member?.exp == null
                        // Home opens only when both goal and experience are present; a null member
                        // fails both checks and goes to account setup.
                        val activity = if (!missingUserGoal && !missingUserExp) {
                            AnalyticsTracker.trackEvent("initial-present-home", null)
                            Intent(mainActivity, OGActivity::class.java)
                        } else {
                            // The event follows exp alone: exp null gives the experience event
                            // even if the goal is also missing, and reaching here with exp set
                            // means only the goal is missing.
                            val eventType = if (member?.exp == null) {
                                "initial-present-onboarding-experience"
                            } else {
                                "initial-present-onboarding-goal"
                            }
                            AnalyticsTracker.trackEvent(eventType, null)
                            Intent(mainActivity, AccountSetupActivity::class.java)
                        }

                        // Finishing MainActivity right after launching the next screen keeps it
                        // out of the back stack, and the return ends handling for this update.
                        mainActivity.startActivity(activity)
                        mainActivity.finish()

                        return
                    }
                    OGAuthState.LOGGED_OUT -> {
                        mainActivity.onLoginFailed()
                    }
                    else -> {}
                }
            }
            1 -> {
                val communitySelectorFragment = viewModel as CommunitySelectorFragment
                val binding = communitySelectorFragment.binding
                // The nullable cast passes a null value straight to the binding instead of
                // throwing.
                binding.showCommunities = t as Boolean?
            }
            2 -> {
                val createProfileFragmentOnboarding = viewModel as OnboardingV2CreateFragment
                createProfileFragmentOnboarding.binding.onboardingV2CreateIndicator.visibility = if (t as Boolean) View.VISIBLE else View.GONE
            }
            3 -> {
                val downloadSettingsFragment = viewModel as DownloadSettingsFragment
                @Suppress("UNCHECKED_CAST")
                downloadSettingsFragment.adapter.submitList(t as PagedList<SessionDownload>)
            }
            else -> {
                val subscriptionCancellationSurveyFragment = viewModel as SubscriptionCancellationSurveyFragment
                val binding = subscriptionCancellationSurveyFragment.binding
                val step = t as Int
                // Visibility per step, for example: step 2 shows indicator and list and hides
                // subtitle, edit text and CTA; step 4 shows indicator, edit text and a disabled
                // CTA; step 7 shows subtitle, CTA, steps container and the don't-cancel button.
                binding.subscriptionCancellationSurveyStepIndicator.visibility = if (step in 2..5) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveySubtitle.visibility = if (step == 1 || step == 6 || step == 7) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveyRecyclerView.visibility = if (step == 2 || step == 3) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveyEditText.visibility = if (step == 4 || step == 5) View.VISIBLE else View.GONE
                binding.subscriptionCancellationSurveyCTA.visibility = if (step != 2 && step != 3) View.VISIBLE else View.GONE
                // Steps 4 and 5 disable the CTA each time they are entered; every other step sets
                // it enabled here.
                binding.subscriptionCancellationSurveyCTA.setEnabled(step != 4 && step != 5)
                binding.subscriptionCancellationSurveyStepsContainer.visibility = if (step == 7) View.VISIBLE else View.GONE
                // The warning is hidden on every step and shown again below only for step 7 with
                // an App Store plan.
                binding.subscriptionCancellationSurveyWarning.visibility = View.GONE
                binding.subscriptionCancellationSurveyDontCancel.visibility = if (step == 7) View.VISIBLE else View.GONE
                // Step 7 aligns the hint and subtitle to the view start; all other steps center
                // them.
                val textAlignment = if (step == 7) View.TEXT_ALIGNMENT_VIEW_START else View.TEXT_ALIGNMENT_CENTER
                binding.hintText.textAlignment = textAlignment
                binding.subscriptionCancellationSurveySubtitle.textAlignment = textAlignment

                // Texts come from the SubscriptionSurveyUI entry whose step matches. With no
                // match, the indicator, hint, subtitle, CTA label and edit text keep their earlier
                // content.
                val setupUI = SubscriptionSurveyUI.values().find { it.step == step }
                if (setupUI != null) {
                    // The indicator index is offset by two, so step 2 shows as 0 and step 5 as 3.
                    binding.subscriptionCancellationSurveyStepIndicator.step = step - 2
                    binding.hintText.setText(setupUI.titleRes)
                    // Clearing first means steps 4 and 5 show only the answer refilled below, and
                    // other steps start with an empty field.
                    binding.subscriptionCancellationSurveyEditText.text?.clear()

                    // A null subtitle or CTA resource leaves the previous text in place.
                    setupUI.subtitleRes?.let { binding.subscriptionCancellationSurveySubtitle.setText(it) }
                    setupUI.ctaRes?.let { binding.subscriptionCancellationSurveyCTA.setText(it) }
                }

                // A new adapter is built on every step change and seeded with the view model's
                // current choice, so a revisited step shows the earlier selection; other steps
                // detach the adapter.
                binding.subscriptionCancellationSurveyRecyclerView.adapter = when (step) {
                    2 -> CancelReasonAdapter(SubscriptionSurvey.CancelReason.values().toList(), subscriptionCancellationSurveyFragment.viewModel.cancelReason, subscriptionCancellationSurveyFragment)
                    3 -> MainBenefitAdapter(SubscriptionSurvey.MainBenefit.values().toList(), subscriptionCancellationSurveyFragment.viewModel.mainBenefit, subscriptionCancellationSurveyFragment)
                    else -> null
                }

                when (step) {
                    // Refills the field with the answer already stored for this step.
                    4 -> binding.subscriptionCancellationSurveyEditText.setText(subscriptionCancellationSurveyFragment.viewModel.whoToRecommend)
                    5 -> binding.subscriptionCancellationSurveyEditText.setText(subscriptionCancellationSurveyFragment.viewModel.generalFeedback)
                }

                if (step == 7) {
                    // The plan is read once from its current value; if it is null at step 7, the
                    // titles keep the SubscriptionSurveyUI text.
                    val plan = subscriptionCancellationSurveyFragment.viewModel.plan.value
                    if (plan != null) {
                        // For App Store plans the steps text stays plain and the warning is shown;
                        // for web payments the title is replaced below with styled text.
                        binding.titleText.setText(plan.stepsText)
                        binding.subscriptionCancellationSurveyCTA.setText(plan.buttonText)

                        if (plan.provider == SubscriptionProvider.APP_STORE) {
                            binding.subscriptionCancellationSurveyWarning.visibility = View.VISIBLE
                        } else if (plan.provider == SubscriptionProvider.WEB_PAYMENTS) {
                            // text is null when the fragment has no context at this moment.
                            val text = subscriptionCancellationSurveyFragment.context?.getString(plan.stepsText)
                            // Builds "1.\tGo to " plus the underlined actionUrl plus the plan's
                            // steps string; the underline spans only the URL, from start up to
                            // end.
                            val builder = SpannableStringBuilder("1.\tGo to ")
                            val underlineSpan = UnderlineSpan()

                            // Append hyperlink URL with underline
                            val start = builder.length
                            builder.append(plan.actionUrl)
                            val end = builder.length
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

/*
 * Drives the cancellation survey's next and close buttons. In mode 0 it saves the text input into
 * the view model field for the current step. At step 7 it sends the user to wherever the plan is
 * cancelled, and otherwise it advances the survey. Any other mode sets the utils flag to true, the
 * same flag the confirmation screen sets to close the sheet.
 */
package app.subscription.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationSurveyFragment
import life.ongo.android.app.models.local.subscription.SubscriptionProvider
import life.ongo.android.app.extensions.update
import life.ongo.android.app.extensions.openUrl

// mode 0: next step, otherwise: close
class CancellationSurveyClickListener(
    private val fragment: SubscriptionCancellationSurveyFragment,
    private val mode: Int,
): View.OnClickListener {
    override fun onClick(p0: View?) {
        when (mode) {
            0 -> {
                val step = fragment.viewModel.step
                // The input is read at every step but stored only at steps 4 and 5; other steps
                // ignore it.
                val feedbackText = fragment.binding.nameInput.text.toString()
                when(step) {
                    4 -> fragment.viewModel.whoToRecommend = feedbackText
                    5 -> fragment.viewModel.generalFeedback = feedbackText
                    // Step 7 chooses a route by provider. Google Play opens the store app with the
                    // subscription link. App Store opens the Apple link. OTHER is handed to
                    // supportUtil. Any other provider, or a null plan, falls back to the plan's
                    // actionUrl.
                    7 -> {
                        val plan = fragment.viewModel.plan.value
                        if (plan?.provider == SubscriptionProvider.GOOGLE_PLAY) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse(
                                fragment.getString(
                                    R.string.settings_subscription_link_google,
                                    "com.example.client.android"
                                )
                            )
                            // setPackage limits the intent to the Play Store app, so no other
                            // handler is offered.
                            intent.setPackage("com.android.vending")
                            fragment.startActivity(intent)
                            return
                        } else {
                            val iapUrl: String? =
                                if (plan?.provider == SubscriptionProvider.APP_STORE) {
                                    // handle Apple route
                                    fragment.getString(R.string.settings_subscription_link_apple)
                                } else if (plan?.provider == SubscriptionProvider.OTHER) {
                                    fragment.viewModel.supportUtil.openCancelSubscription(fragment.activity)
                                    return
                                } else {
                                    plan?.actionUrl
                                }
                            // When there is no URL, for example with a null plan, control falls
                            // through to the step check below, which does nothing at step 7.
                            if (iapUrl != null) {
                                fragment.openUrl(iapUrl)
                                return
                            }
                        }
                    }
                }
                // Only steps below 7 advance, so the survey never moves past 7 here; each early
                // return above also skips this.
                if (step < 7) {
                    fragment.viewModel.advanceStep()
                }
            }
            else -> fragment.viewModel.utils.update(true)
        }
    }
}

/*
 * Updates the subscription settings screen from one of two observed values, with mode choosing
 * which. Mode 0 takes a Boolean loading flag: the title and action button are hidden while the
 * refresh spinner runs. Any other mode takes a SubscriptionPlan. It builds the title with the
 * user's email in bold and formats the next payment date. It then switches between the details
 * view and the check-out-plans view. The action button it sets up uses
 * SettingsSubscriptionClickListener mode 2, which starts cancellation.
 */
package app.subscription.ui

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.lifecycle.Observer
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.time.format.DateTimeFormatter
import life.ongo.android.app.fragments.subscription.SubscriptionSettingsFragment
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.subscription.SubscriptionPlan
import life.ongo.android.app.models.local.subscription.SubscriptionProvider

// mode 0: observes the loading flag, otherwise: observes the plan
class SettingsSubscriptionObserver(
    private val fragment: SubscriptionSettingsFragment,
    private val mode: Int,
): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // The observed value must be a non-null Boolean, or the cast fails.
                val isLoading = t as Boolean
                fragment.binding.apply {
                    val visibility = if (!isLoading) View.VISIBLE else View.GONE
                    settingsSubscriptionTitle.visibility = visibility
                    settingsSubscriptionActionButton.visibility = visibility
                    settingsSubscriptionRefresh.isRefreshing = isLoading
                }
            }
            else -> {
                val plan = t as SubscriptionPlan
                val string =
                    fragment.getString(plan.titleText)
                val email = OGUser.currentUser?.email.orEmpty()
                val toolbarTitle: SpannableStringBuilder = SpannableStringBuilder(string).append(" ")
                val emailSpan = StyleSpan(Typeface.BOLD)
                toolbarTitle.apply {
                    // start is taken before the email is appended, so the bold span covers exactly
                    // the email. A title of "Plan" becomes "Plan " with 5 characters, so the span
                    // begins at 5. With an empty email the span has zero length. Its end is
                    // exclusive, so text appended later is not bold.
                    val start = length
                    append(email)
                    setSpan(emailSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // The pattern gives the full month name, a two-digit day and a four-digit year, in
                // the default locale.
                val dateFormatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")
                // When there is no next payment date, null is passed as the format argument.
                val nextPayment = fragment.getString(
                    R.string.settings_subscription_next_payment,
                    plan.nextPaymentDate?.format(dateFormatter)
                )

                // A plan counts as unsubscribed when its provider is NONE or it has no next
                // payment date, so a paid provider with no date still gets the check-out view.
                val isUnsubscribed = plan.provider == SubscriptionProvider.NONE || plan.nextPaymentDate == null
                if (isUnsubscribed) {
                    val alternateString = fragment.getString(R.string.settings_subscription_title_check_out_plans)
                    // This is appended straight after the email, with no separator added here.
                    toolbarTitle.append(alternateString)
                }

                fragment.binding.apply {
                    // The details container is shown only for a subscribed plan, and the CTA,
                    // disclaimer and contact views only for an unsubscribed one.
                    settingsSubscriptionDetailsContainer.visibility = if (isUnsubscribed) View.GONE else View.VISIBLE
                    settingsSubscriptionCTA.visibility = if (isUnsubscribed) View.VISIBLE else View.GONE
                    settingsSubscriptionDisclaimer.visibility = if (isUnsubscribed) View.VISIBLE else View.GONE
                    settingsSubscriptionContactUs.visibility = if (isUnsubscribed) View.VISIBLE else View.GONE


                    settingsSubscriptionTitle.text = toolbarTitle
                    settingsSubscriptionPlanPeriod.text = "Premium Access"
                    settingsSubscriptionNextPayment.text = nextPayment
                    // The click listener is set again on every plan update, replacing the previous
                    // one.
                    settingsSubscriptionActionButton.apply {
                        setText(R.string.settings_subscription_action_cancel)
                        setOnClickListener(SettingsSubscriptionClickListener(fragment, 2))
                    }
                }
            }
        }
    }
}

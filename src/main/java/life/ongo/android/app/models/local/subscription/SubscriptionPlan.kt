/*
 * Picks the string resources a subscription settings screen shows for a plan, based on where it
 * was bought and whether a renewal date is known. Each getter is recomputed from provider and
 * nextPaymentDate on every read, and period, actionUrl and price do not affect which text is
 * chosen. Every field has a default, so SubscriptionPlan() stands for having no subscription.
 */
package life.ongo.android.app.models.local.subscription

import app.ongo.client.android.R
import java.time.Period
import java.time.ZonedDateTime

data class SubscriptionPlan(
    val provider: SubscriptionProvider = SubscriptionProvider.NONE,
    val period: Period? = null,
    val nextPaymentDate: ZonedDateTime? = null,
    val actionUrl: String? = null,
    val price: String? = null,
) {
    /**
     * The when covers every SubscriptionProvider constant with no else branch, so adding a
     * provider will not compile until it gets its own button and steps resources here.
     */
    val buttonText get() =
        when (provider) {
            SubscriptionProvider.NONE -> R.string.settings_subscription_action_none
            SubscriptionProvider.WEB_PAYMENTS -> R.string.settings_subscription_action_web
            SubscriptionProvider.APP_STORE -> R.string.settings_subscription_action_apple
            SubscriptionProvider.GOOGLE_PLAY -> R.string.settings_subscription_action_google
            SubscriptionProvider.OTHER -> R.string.settings_subscription_action_other
        }

    val stepsText get() =
        when (provider) {
            SubscriptionProvider.NONE -> R.string.settings_subscription_steps_none
            SubscriptionProvider.WEB_PAYMENTS -> R.string.settings_subscription_steps_web
            SubscriptionProvider.APP_STORE -> R.string.settings_subscription_steps_apple
            SubscriptionProvider.GOOGLE_PLAY -> R.string.settings_subscription_steps_google
            SubscriptionProvider.OTHER -> R.string.settings_subscription_steps_other
        }

    /**
     * The renew title needs both a real provider and a known date. For example, GOOGLE_PLAY with a
     * null nextPaymentDate still gets the none title.
     */
    val titleText get() =
        if (provider == SubscriptionProvider.NONE || nextPaymentDate == null) {
            R.string.settings_subscription_title_none
        } else {
            R.string.settings_subscription_title_renew
        }
}

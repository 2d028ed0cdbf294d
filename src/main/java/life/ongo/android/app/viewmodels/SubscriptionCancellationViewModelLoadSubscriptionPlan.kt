/*
 * Loads cancellation info and publishes it as a SubscriptionPlan in plan. isSubmitting is true for
 * the whole request and is reset in finally, even when the request fails.
 */
package life.ongo.android.app.viewmodels

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.local.subscription.SubscriptionPlan
import life.ongo.android.app.models.local.subscription.SubscriptionProvider
import logging.AppLogHolder

suspend fun SubscriptionCancellationViewModel.loadSubscriptionPlan() {
    isSubmitting.value = true

    try {
        val response = subscriptionService.cancelInfo()

        // A null source gives NONE, and an id that matches no provider gives OTHER.
        val source = if (response.membershipSource != null) {
            SubscriptionProvider.values().firstOrNull() { it.id == response.membershipSource } ?: SubscriptionProvider.OTHER
        } else {
            SubscriptionProvider.NONE
        }

        // Google Play plans get a link built from a string resource with a fixed package argument
        // instead of the server's url.
        val url = when (source) {
            SubscriptionProvider.GOOGLE_PLAY -> {
                OGApplication.appContext.getString(R.string.settings_subscription_link_google, "app.example.client.android")
            }
            else -> response.url
        }

        val plan = SubscriptionPlan(
            provider = source,
            nextPaymentDate = response.membershipExpires,
            actionUrl = url
        )

        this.plan.value = plan
    } catch (ex: Exception) {
        AppLogHolder.log.e()
    } finally {
        isSubmitting.value = false
    }
}

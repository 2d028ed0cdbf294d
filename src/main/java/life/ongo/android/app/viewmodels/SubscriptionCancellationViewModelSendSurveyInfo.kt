/*
 * Sends the cancellation survey body; any failure is logged and swallowed, so the caller gets no
 * sign of whether the send succeeded.
 */
package life.ongo.android.app.viewmodels

import life.ongo.android.app.services.retrofit.SubscriptionCancellationSurveyBody
import logging.AppLogHolder

suspend fun SubscriptionCancellationViewModel.sendSurveyInfo(surveyBody: SubscriptionCancellationSurveyBody) {
    try {
        subscriptionService.sendSurveyInfo(surveyBody)
    } catch (e: Exception) {
        AppLogHolder.log.e()
    }

}

/*
 * Retrofit interface for listing subscription plans, processing a Google-side subscription, and
 * reading or answering cancellation details.
 */
package life.ongo.android.app.services.retrofit

import life.ongo.android.app.models.api.subscription.OGSubscriptionPlan
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionApi {

    @GET("/api/mobile/subscription/plans")
    suspend fun subscriptionPlans(): List<OGSubscriptionPlan>

    /**
     * Posts the body to the Google-specific processing path.
     */
    @POST("/api/subscription/google/process")
    suspend fun process(@Body body: SubscriptionProcessBody): SubscriptionProcessResponse

    @GET("/api/subscription/cancellation")
    suspend fun cancelInfo(): SubscriptionCancellationResponse

    /**
     * Answers with the same response type as cancelInfo.
     */
    @POST("/api/subscription/cancellation/survey")
    suspend fun sendSurveyInfo(@Body body: SubscriptionCancellationSurveyBody): SubscriptionCancellationResponse
}

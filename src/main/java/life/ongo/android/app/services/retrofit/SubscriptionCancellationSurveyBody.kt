/*
 * Three required strings that the annotation has Moshi convert to and from JSON.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionCancellationSurveyBody(
    val session: String,
    val question: String,
    val answer: String,
)

/*
 * Moshi-serializable body that pairs an email with a code, and both are required.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailLoginBody(
    val email: String,
    val code: String,
)

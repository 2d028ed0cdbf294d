/*
 * Holds an email and password pair that Moshi serializes through a generated adapter.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthLoginBody(
    val email: String,
    val password: String

)

/*
 * Signup request payload; password may be omitted and then defaults to null.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSignupBody(
        val firstName: String,
        val lastName: String,
        val email: String,
        val password: String? = null
)

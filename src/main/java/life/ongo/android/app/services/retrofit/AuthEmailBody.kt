/*
 * Request body with a single required email string.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthEmailBody(val email: String)

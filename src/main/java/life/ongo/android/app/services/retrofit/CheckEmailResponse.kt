/*
 * Response reporting whether an email is well formed and still unused.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailResponse(
        val isValidEmail: Boolean,
        val isEmailAvailable: Boolean
)

/*
 * Request body with one required newPassword string, written under that key.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetPasswordBody(val newPassword: String)

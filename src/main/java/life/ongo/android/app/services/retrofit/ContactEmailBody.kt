/*
 * Moshi-serializable body that carries a single contact email string, which is required.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContactEmailBody(
    val contactEmail: String
)

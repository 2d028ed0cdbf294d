/*
 * Models one user-input option; its id comes from the JSON key "_id", while variable and
 * stringValue may be null.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class UserInputOption(
    @Json(name = "_id")
    val objectId: String,
    val title: String,
    val variable: String?,
    val stringValue: String?,

    )

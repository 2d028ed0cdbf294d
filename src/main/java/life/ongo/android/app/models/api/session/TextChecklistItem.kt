/*
 * Immutable checklist entry whose id maps to the JSON key _id; both fields are required.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class TextChecklistItem(@Json(name = "_id") val objectId: String, val title: String)

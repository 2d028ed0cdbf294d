/*
 * Mutable holder for a requirement's optional type and description, both null until set.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class OGSessionRequirement {
    var type: String? = null
    var description: String? = null
}

/*
 * Holds a condition made of an owner, a type, a relationship and a string value; variable
 * conditions store their name inside the type text.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.common.OGObject

@Serializable
@JsonClass(generateAdapter = true)
class OGCondition : OGObject() {
    var owner: String? = null
    var type: String? = null
    var relationship: String? = null
    var stringValue: String? = null

    /**
     * Example: the type "variable: speed" gives "speed". A type without the prefix comes back
     * unchanged, and a null type gives null.
     */
    val variableName: String?
        get() = type?.removePrefix(variableTypePrefix)

    companion object {
        const val typePlatform = "platform"
        const val typeVariable = "variable"
        const val variableTypePrefix = "variable: "
    }
}

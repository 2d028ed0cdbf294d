/*
 * Holds a user notification's fields as nullable properties on top of OGObject, and lists accepted
 * type strings in SUPPORTED_TYPES, which has a single entry.
 */
package life.ongo.android.app.models.api.home

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGUserNotification : OGObject() {

    companion object {
        @JvmField
        val SUPPORTED_TYPES: List<String> = listOf(
            "og.info"
        )
    }

    var community: String? = null
    var owner: String? = null
    var type: String? = null
    var deepLink: String? = null
    var text: String? = null
    var unread: Boolean? = null
    var resourceFile: String? = null
}

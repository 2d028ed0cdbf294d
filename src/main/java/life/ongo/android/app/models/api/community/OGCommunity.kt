/*
 * A community record that extends OGObject, with nullable fields that Moshi fills from JSON; the
 * two boolean flags start as false.
 */
package life.ongo.android.app.models.api.community

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGCommunity : OGObject() {
    var data: String? = null
    var identifier: String? = null
    var info: String? = null
    var name: String? = null
    var type: OGCommunityType? = null
    var isPublic: Boolean? = false
    var allowPayments: Boolean? = false
}

/*
 * Describes a community question for Moshi, which generates its adapter; it adds owner, text,
 * media and vote fields to what OGObject provides.
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGResourceFile
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileCommunityQuestion: OGObject() {

    var owner: OGUser? = null
    var title: String? = null
    var description: String? = null

    /**
     * Read from and written to the JSON key "community", although the property is named
     * communityId.
     */
    @Json(name = "community")
    var communityId: String? = null
    var resourceFiles: List<OGResourceFile>? = null

    var answerCount: Int? = null
    var hasAcceptedAnswer: Boolean? = null
    var upvotedByUser: Boolean? = null
    var upvotes: Int? = null
}

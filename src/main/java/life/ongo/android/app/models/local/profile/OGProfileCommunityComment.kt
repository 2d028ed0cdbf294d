package life.ongo.android.app.models.local.profile

import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

/**
 * User profile community comment
 *
 */
@JsonClass(generateAdapter = true)
class OGProfileCommunityComment : OGObject() {
    /**
     * The community that the comment belongs to
     */
    var community: String? = null

    /**
     * The user who created the comment
     */
    var owner: String? = null

    /**
     * The resource files from the comment
     */
    var resourceFiles: List<String>? = null

    /**
     * The story that the comment responded to
     */
    var story: OGProfileCommunityPost? = null

    /**
     * The legacy comment data
     */
    var comment: OGProfileLegacyComment? = null
}

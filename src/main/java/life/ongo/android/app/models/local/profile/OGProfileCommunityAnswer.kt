/*
 * Community answer holding text, upvote count, voting and acceptance flags, owner and parent
 * question. Count and flags start at 0 or false, and questionObj is read from and written to the
 * JSON key "question".
 */
package life.ongo.android.app.models.local.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser

@JsonClass(generateAdapter = true)
class OGProfileCommunityAnswer : OGObject() {
    var text: String? = null
    var upvotes: Int? = 0
    var upvotedByUser: Boolean? = false
    var isAcceptedAnswer: Boolean? = false
    var owner: OGUser? = null

    @Json(name = "question")
    var questionObj: OGProfileCommunityQuestion? = null
}

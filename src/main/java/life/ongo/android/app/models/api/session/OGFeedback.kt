/*
 * Carries feedback on a track session on top of `OGObject`, using mutable nullable properties: a
 * thumbs-up flag, two thumbs-down reasons, free text, and titles used for display. Moshi generates
 * its adapter, and the JSON keys `track` and `trackSession` fill `trackId` and `sessionId`.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGFeedback : OGObject() {
    @Json(name = "track")
    var trackId: String? = null

    @Json(name = "trackSession")
    var sessionId: String? = null

    var isGoSession: Boolean? = null

    var thumbsDownTimeReason: String? = null
    var thumbsDownDifficultyReason: String? = null
    var feedbackText: String? = null
    var thumbsUp: Boolean? = null
    var trackTitle: String? = null
    var sessionTitle: String? = null
    var imageUrl: String? = null
    var category: String? = null
    /**
     * Prints only the properties declared in this class, not those inherited from `OGObject`.
     */
    override fun toString(): String {
        return "OGFeedback(trackId=$trackId, sessionId=$sessionId, isGoSession=$isGoSession, thumbsDownTimeReason=$thumbsDownTimeReason, thumbsDownDifficultyReason=$thumbsDownDifficultyReason, feedbackText=$feedbackText, thumbsUp=$thumbsUp, trackTitle=$trackTitle, sessionTitle=$sessionTitle, imageUrl=$imageUrl, category=$category)"
    }
}

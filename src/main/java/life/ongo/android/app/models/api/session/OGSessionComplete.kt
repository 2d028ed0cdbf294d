/*
 * Holds the snapshot of a completed session as read from the API, with @Json names mapping the
 * wire keys user, community, track, trackSession and resourceFile onto the id properties. toEntity
 * copies the snapshot into a SessionCompleteEntity for storage, carrying summaryJson but not the
 * parsed trackSessionSummary.
 */
package life.ongo.android.app.models.api.session

import app.entity.SessionCompleteEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import life.ongo.android.app.models.api.common.OGObject

/**
 * Represents a [OGSessionComplete] returned by the API. Stores a snapshot of a session at the point
 * of completion.
 */
@JsonClass(generateAdapter = true)
class OGSessionComplete : OGObject() {
    @Json(name="user")
    var userId: String? = null
    @Json(name="community")
    var communityId: String? = null
    @Json(name="track")
    var trackId: String? = null
    @Json(name="trackSession")
    var sessionId: String? = null
    @Json(name="resourceFile")
    var resourceFileId: String? = null
    var trackSessionSummary: OGSessionCompleteSummary? = null
    var summaryJson: String? = null
    var elapsedTime: Double? = null
    var trackTitle: String? = null
    var sessionTitle: String? = null
    var imageUrl: String? = null
    var isGoSession: Boolean? = null
    var category: String? = null
    var mood: String? = null

    companion object

    /**
     * Arguments are positional, so their order must match the SessionCompleteEntity constructor
     * exactly; syncTime uses ?. so an unsynced record yields a null Instant instead of failing.
     */
    fun toEntity() = SessionCompleteEntity(
        objectId,
        createdAt.toInstant(),
        updatedAt.toInstant(),
        hidden,
        deleted,
        syncTime?.toInstant(),
        userId,
        communityId,
        trackId,
        sessionId,
        resourceFileId,
        summaryJson,
        elapsedTime,
        trackTitle,
        sessionTitle,
        imageUrl,
        isGoSession,
        category,
        mood
    )
}

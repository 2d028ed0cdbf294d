/*
 * Holds one track-completion record read from JSON, mapping the wire keys user, community, track
 * and resourceFile onto id properties, and turns it into a TrackCompleteEntity. Moshi reads and
 * writes it through OGTrackCompleteJsonAdapter. That adapter sets only the properties whose keys
 * appear in the JSON.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.entity.TrackCompleteEntity
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGTrackComplete() : OGObject() {
    @Json(name = "user")
    var userId: String? = null
    @Json(name = "community")
    var communityId: String? = null
    @Json(name = "track")
    var trackId: String? = null
    @Json(name = "resourceFile")
    var resourceFileId: String? = null
    var trackTitle: String? = null
    var imageUrl: String? = null
    var category: String? = null
    var mood: String? = null
    var iteration: String? = null

    companion object

    /**
     * Copies every field across; syncTime may be null, so only it is converted to an Instant with
     * a safe call.
     */
    fun toEntity(): TrackCompleteEntity =
        TrackCompleteEntity(
            objectId = objectId,
            createdAt = createdAt.toInstant(),
            updatedAt = updatedAt.toInstant(),
            hidden = hidden,
            deleted = deleted,
            syncTime = syncTime?.toInstant(),

            userId = userId,
            communityId = communityId,
            trackId = trackId,
            resourceFileId = resourceFileId,
            trackTitle = trackTitle,
            imageUrl = imageUrl,
            category = category,
            mood = mood,
            iteration = iteration,
        )
}

/*
 * Holds one track enrollment linking a user key to a track key, read and written through
 * OGTrackEnrollmentJsonAdapter. It converts to a TrackEnrollmentEntity with the time stamps turned
 * into Instants, and syncTime stays null when absent.
 */
package life.ongo.android.app.models.api.session

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.entity.TrackEnrollmentEntity
import life.ongo.android.app.models.api.common.OGObject

@JsonClass(generateAdapter = true)
class OGTrackEnrollment() : OGObject() {
    @Json(name = "user")
    var userId: String? = null

    @Json(name = "track")
    var trackId: String? = null

    companion object

    fun toEntity(): TrackEnrollmentEntity =
        TrackEnrollmentEntity(
            objectId = objectId,
            createdAt = createdAt.toInstant(),
            updatedAt = updatedAt.toInstant(),
            hidden = hidden,
            deleted = deleted,
            syncTime = syncTime?.toInstant(),

            userId = userId,
            trackId = trackId,
        )
}

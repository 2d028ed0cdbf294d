/*
 * Builds an API track-enrollment object from a stored entity, copying the shared base fields along
 * with the user and track ids.
 */
package app.mapping

import java.time.ZoneId

import app.entity.TrackEnrollmentEntity

import life.ongo.android.app.models.api.session.OGTrackEnrollment

object TrackEnrollmentMapper {

    /**
     * Converts a TrackEnrollmentEntity to an OGTrackEnrollment
     */
    fun fromEntity(entity: TrackEnrollmentEntity): OGTrackEnrollment {
        return OGTrackEnrollment().apply {
            // Base properties
            objectId = entity.objectId
            // Timestamps take the device's default zone at mapping time; a missing sync time stays
            // null instead of being given a zone.
            createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
            updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
            hidden = entity.hidden
            deleted = entity.deleted
            syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())

            // Entity properties
            userId = entity.userId
            trackId = entity.trackId
        }
    }
}

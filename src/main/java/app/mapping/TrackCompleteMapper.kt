/*
 * Builds an API track-complete object from a stored entity by copying each field across. Along the
 * way, the stored timestamps become zoned values.
 */
package app.mapping

import java.time.ZoneId

import app.entity.TrackCompleteEntity

import life.ongo.android.app.models.api.session.OGTrackComplete

object TrackCompleteMapper {
    
    /**
     * Converts a TrackCompleteEntity to an OGTrackComplete
     */
    fun fromEntity(entity: TrackCompleteEntity): OGTrackComplete {
        return OGTrackComplete().apply {
            // Base properties
            objectId = entity.objectId
            // Each timestamp gets the system default zone at the moment of mapping, so the result
            // depends on the device's zone setting. syncTime stays null when the entity has none.
            createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
            updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
            hidden = entity.hidden
            deleted = entity.deleted
            syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
            
            // Entity properties
            userId = entity.userId
            communityId = entity.communityId
            trackId = entity.trackId
            resourceFileId = entity.resourceFileId
            trackTitle = entity.trackTitle
            imageUrl = entity.imageUrl
            category = entity.category
            mood = entity.mood
            iteration = entity.iteration
        }
    }
}

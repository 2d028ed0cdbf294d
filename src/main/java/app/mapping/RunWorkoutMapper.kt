/*
 * Converts a stored RunWorkoutDataEntity into the OGRunWorkoutData model, copying fields one to
 * one. Timestamps gain the device's default zone, and the start and stop positions are rebuilt as
 * OGCoordinate values from the entity's coordinate lists.
 */
package app.mapping

import app.entity.RunWorkoutDataEntity
import java.time.ZoneId
import life.ongo.android.app.models.api.session.OGCoordinate
import life.ongo.android.app.models.api.session.OGRunWorkoutData

object RunWorkoutMapper {

    fun fromEntity(entity: RunWorkoutDataEntity): OGRunWorkoutData {
        val ret = OGRunWorkoutData()
        ret.objectId = entity.objectId
        ret.createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
        ret.updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
        ret.hidden = entity.hidden
        ret.deleted = entity.deleted
        ret.syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
        ret.type = entity.type
        ret.owner = entity.owner
        ret.source = entity.source
        ret.sourceId = entity.sourceId
        ret.sourceName = entity.sourceName
        ret.communityId = entity.communityId
        ret.trackId = entity.trackId
        ret.sessionId = entity.sessionId
        ret.sessionElementId = entity.sessionElementId
        ret.sessionTitle = entity.sessionTitle
        ret.trackTitle = entity.trackTitle
        ret.startDate = entity.startDate?.atZone(ZoneId.systemDefault())
        // When startLatLng or its coordinates are null, OGCoordinate gets an empty list instead,
        // so the result always has a coordinate object even without a recorded position;
        // stopLatLng below follows the same rule.
        ret.startLatLng = OGCoordinate((entity.startLatLng?.coordinates ?: emptyList()) as List<Double>)
        ret.stopLatLng = OGCoordinate((entity.stopLatLng?.coordinates ?: emptyList()) as List<Double>)
        ret.runDuration = entity.runDuration
        ret.runDistance = entity.runDistance
        ret.timezone = entity.timezone
        ret.mood = entity.mood
        ret.tags = entity.tags as List<String>?
        ret.locationIds = entity.locationIds as List<String>?
        return ret
    }

}

/*
 * Builds an API track-variable-instance object from a stored entity, copying the base fields and
 * each typed value slot as stored.
 */
package app.mapping

import java.time.ZoneId

import app.entity.TrackVariableInstanceEntity

import life.ongo.android.app.models.api.session.OGTrackVariableInstance

object TrackVariableInstanceMapper {
    
    /**
     * Converts a TrackVariableInstanceEntity to an OGTrackVariableInstance
     */
    fun fromEntity(entity: TrackVariableInstanceEntity): OGTrackVariableInstance {
        return OGTrackVariableInstance().apply {
            // Base properties
            objectId = entity.objectId
            createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
            updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
            hidden = entity.hidden
            deleted = entity.deleted
            syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
            
            // Entity properties
            owner = entity.owner
            variable = entity.variable
            stringValue = entity.stringValue
            numberValue = entity.numberValue
            booleanValue = entity.booleanValue
            // Like syncTime, dateValue is optional and gets the system default zone only when it
            // is present. The string, number and boolean slots are copied as they are, without a
            // check of which one is set.
            dateValue = entity.dateValue?.atZone(ZoneId.systemDefault())
        }
    }
}

package app.data

import app.entity.TrackVariableEntity
import app.entity.TrackVariableInstanceEntity

/**
 * A track's variables and the current user's instances of them. Implemented by
 * TrackVariableDao2.
 */
interface TrackVariableDao {
    /** Rows whose objectId is already stored are left as they are. */
    suspend fun insertAll(variables: List<TrackVariableEntity>)

    /** Rows whose objectId is already stored are left as they are. */
    suspend fun insertInstances(instances: List<TrackVariableInstanceEntity>)

    suspend fun getTrackVariable(name: String, track: String): TrackVariableEntity?

    suspend fun getTrackVariableInstance(owner: String, variable: String): TrackVariableInstanceEntity?

    suspend fun updateTrackVariableInstance(instance: TrackVariableInstanceEntity)
}

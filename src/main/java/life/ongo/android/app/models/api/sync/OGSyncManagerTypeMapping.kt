/*
 * Extension functions on OGSyncManager move sync objects between their API models and the local
 * database through syncDao, picking the DAO call from the object's sync type. fetchLocalObject
 * reads an entity and maps it to its model. updateLocalObject stamps a sync time on a model and
 * writes its entity. deleteSyncRecordObject removes the local row named by a sync record. A type
 * with no branch is skipped: fetch returns null, while update and delete do nothing.
 */
package life.ongo.android.app.models.api.sync

import app.mapping.TrackVariableInstanceMapper
import app.mapping.TrackEnrollmentMapper
import app.mapping.TrackCompleteMapper
import app.mapping.SessionCompleteMapper
import app.mapping.RunWorkoutMapper
import app.mapping.ActivityLogMapper
import app.entity.ActivityLogEntity
import app.entity.RunWorkoutDataEntity
import app.entity.SessionCompleteEntity
import app.entity.TrackCompleteEntity
import app.entity.TrackEnrollmentEntity
import app.entity.TrackVariableInstanceEntity
import app.entity.UserEntity
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.session.OGTrackEnrollment
import life.ongo.android.app.models.api.session.OGTrackVariableInstance
import logging.AppLogHolder
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

suspend fun OGSyncManager.deleteSyncRecordObject(record: OGSyncRecord) {
    // This check sits outside the try, so a missing reference reaches the caller, while DAO
    // failures below are only logged.
    val objReference = record.objRef ?: throw Exception("Sync Record Object reference was null, aborting sync")

    // Both timestamps are simply the current time, because the entity constructors require them;
    // the only record-specific value is the reference.
    val createdAt = Instant.now()
    val updatedAt = Instant.now()
    try {
        // objType is a string compared against each OGSyncType's value; an unmatched string
        // deletes nothing and logs nothing.
        when (record.objType) {
            OGSyncType.User.value -> {
                syncDao.deleteUser(UserEntity(objReference, createdAt, updatedAt))
            }
            OGSyncType.TrackComplete.value -> {
                syncDao.deleteTrackComplete(TrackCompleteEntity(objReference, createdAt, updatedAt))
            }
            OGSyncType.TrackEnrollment.value -> {
                syncDao.deleteTrackEnrollment(TrackEnrollmentEntity(objReference, createdAt, updatedAt))
            }
            OGSyncType.TrackSessionComplete.value -> {
                syncDao.deleteSessionComplete(SessionCompleteEntity(objReference, createdAt, updatedAt))
            }
            OGSyncType.TrackVariableInstance.value -> {
                syncDao.deleteTrackVariableInstance(TrackVariableInstanceEntity(objReference, createdAt, updatedAt))
            }
            OGSyncType.DataWorkoutRun.value -> {
                val timeZone = ZoneId.systemDefault()
                // The run entity also requires a timezone, filled with the device's default zone
                // id.
                syncDao.deleteRunWorkoutData(RunWorkoutDataEntity(objReference, createdAt, updatedAt, timezone = timeZone.id))
            }
            OGSyncType.ActivityLog.value -> {
                syncDao.deleteActivityLog(ActivityLogEntity(objReference, createdAt, updatedAt))
            }
        }
    } catch (error: Exception) {
        // The error is logged and not rethrown, so the caller cannot tell a failed delete from a
        // successful one.
        AppLogHolder.instance.debug("Delete Sync Record Object failed: ${record.objType} | $objReference | $error")
        AppLogHolder.instance.error()
    }
}

/**
 * Get the local data object for a [string] objectId of type [type]
 *
 * @param string: objectId to fetch
 * @param type OGSyncType of the object
 */
suspend fun OGSyncManager.fetchLocalObject(string: String, type: OGSyncType): OGObject? {
    var obj: OGObject? = null

    when (type) {
    OGSyncType.User -> {
        // The !! makes a missing user throw NullPointerException instead of returning null as
        // unhandled types do.
        obj = OGUser.fromEntity(syncDao.getUser(string)!!)
    }
    OGSyncType.TrackEnrollment -> {
        obj = TrackEnrollmentMapper.fromEntity(syncDao.getTrackEnrollment(string))
    }
    OGSyncType.TrackSessionComplete -> {
        val session = SessionCompleteMapper.fromEntity(syncDao.getSessionComplete(string))
        var summary: OGSessionCompleteSummary? = null
        // summary starts as null, so a session with no summaryJson ends up with
        // trackSessionSummary set to null.
        if (session.summaryJson != null) {
            session.summaryJson?.let {
                summary = summaryAdapter.fromJson(it)
            }
        }
        session.trackSessionSummary = summary
        obj = session
    }
    OGSyncType.TrackComplete -> {
        obj = TrackCompleteMapper.fromEntity(syncDao.getTrackComplete(string))
    }
    OGSyncType.TrackVariableInstance -> {
        obj = TrackVariableInstanceMapper.fromEntity(syncDao.getTrackVariableInstance(string))
    }
    OGSyncType.DataWorkoutRun -> {
        val run = RunWorkoutMapper.fromEntity(syncDao.getRunWorkoutData(string))

        obj = run.apply {
            // Locations are loaded with one DAO call per id, in the order of locationIds; a null
            // id list gives an empty locations list.
            locations =
                (run.locationIds ?: listOf()).map {
                    OGLocationDataPoint.fromEntity(
                        syncDao.getLocationDataPoint(
                            it
                        )
                    )
                }
        }
    }
    OGSyncType.ActivityLog -> {
        obj = ActivityLogMapper.fromEntity(syncDao.getActivityLog(string))
    }
    else -> { /* Return is null */ }
    }

    return obj
}

suspend fun OGSyncManager.updateLocalObject(obj: OGObject, type: OGSyncType) {
    AppLogHolder.instance.debug("Update Local Object: ${type.value} | ${obj.objectId}")
    // syncTime is set on the caller's own object before conversion, so it stays changed even if
    // the write below fails.
    obj.syncTime = ZonedDateTime.now()

    when (type) {
    OGSyncType.User -> {
        // Each branch casts to the model class for its type, so passing a mismatched object and
        // type throws ClassCastException.
        val user = (obj as OGUser)

        user.toEntity().let {
            syncDao.insertUser(it)
        }
    }
    OGSyncType.TrackEnrollment -> {
        // Replace any stored enrollment of the current user in the same track
        val enrollment = (obj as OGTrackEnrollment).trackId?.let { trackId ->
            syncDao.findTrackEnrollment(OGUser.currentUserId, trackId)
        }
        // A null trackId skips the lookup, so the new enrollment is inserted without removing
        // anything.
        if (enrollment != null) {
            syncDao.deleteTrackEnrollment(enrollment)
        }
        // The cast above smart-casts obj to OGTrackEnrollment, so toEntity resolves here without a
        // second cast.
        syncDao.insertTrackEnrollment(obj.toEntity())
    }
    OGSyncType.TrackSessionComplete -> {
        (obj as OGSessionComplete).toEntity().let { entity ->
            syncDao.insertSessionComplete(entity)
        }
    }
    OGSyncType.TrackComplete -> {
        (obj as OGTrackComplete).toEntity().let {
            syncDao.insertTrackComplete(it)
        }
    }
    OGSyncType.TrackVariableInstance -> {
        (obj as OGTrackVariableInstance).toEntity().let {
            syncDao.insertTrackVariableInstance(it)
        }
    }
    OGSyncType.DataWorkoutRun -> {
        (obj as OGRunWorkoutData).toEntity().let {
            syncDao.insertRunWorkoutData(it)
        }
    }
    OGSyncType.ActivityLog -> {
        (obj as OGActivityLog).toEntity().let {
            syncDao.insertActivityLog(it)
        }
    }
    else->{}
    }
}

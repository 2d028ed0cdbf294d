/*
 * Converts stored sync record entities into OGSyncRecord objects, and builds new sync records when
 * a local object changes. fromEntity copies every column across and puts each stored timestamp
 * into the device's default zone as it is at call time. generateSyncRecord fills in the owner from
 * the current user, the change kind, the type key from the object's class, and the current time.
 */
package life.ongo.android.app.models.api.sync

import app.entity.SyncRecordEntity
import java.time.ZoneId
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser

object OGSyncRecordFactory {

    fun fromEntity(entity: SyncRecordEntity): OGSyncRecord {
        return OGSyncRecord().also {
            it.objectId = entity.objectId
            it.createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
            it.updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
            it.hidden = entity.hidden
            it.deleted = entity.deleted
            // syncTime and recordDate are nullable, so a null stored value stays null instead of
            // being converted.
            it.syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
            it.ownerId = entity.ownerId
            it.recordDate = entity.recordDate?.atZone(ZoneId.systemDefault())
            it.change = entity.change
            it.objType = entity.objType
            it.objRef = entity.objRef
            it.localObjRef = entity.localObjRef
            it.source = entity.source
        }
    }

    fun generateSyncRecord(ogObject: OGObject, changeType: String = "create"): OGSyncRecord {
        val syncRecord = OGSyncRecord()
        syncRecord.ownerId = OGUser.currentUserId
        syncRecord.change = changeType
        // The type key comes from the object's runtime class, so a class that is not registered
        // falls back to OGSyncType.Object's key.
        syncRecord.objType = OGSyncTypeRegistry.from(ogObject::class).value

        //record date in the system default zone
        syncRecord.recordDate = ZonedDateTime.now()

        // createdAt, updatedAt and syncTime stay unset here. Only the id reference and the live
        // object are attached.
        syncRecord.objRef = ogObject.objectId
        syncRecord.localObj = ogObject
        return syncRecord
    }
}

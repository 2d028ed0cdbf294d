/*
 * Models one sync change record for Moshi, mapping the JSON keys owner and object onto ownerId and
 * localObj, and copies the record into a SyncRecordEntity for storage.
 */
package life.ongo.android.app.models.api.sync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.entity.SyncRecordEntity
import life.ongo.android.app.models.api.common.OGObject
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
class OGSyncRecord(): OGObject() {
    @Json(name = "owner")
    var ownerId: String? = null
    var recordDate: ZonedDateTime? = null
    var change: String? = null
    var objType: String? = null
    var objRef: String? = null
    var localObjRef: String? = null
    var source: String? = null
    @Json(name = "object")
    var localObj: OGObject? = null

    /**
     * Converts each ZonedDateTime to an Instant: it calls toInstant directly on createdAt and
     * updatedAt, but only through ?. on the nullable syncTime and recordDate. localObj is not
     * carried into the entity.
     */
    fun toEntity(): SyncRecordEntity {
        return SyncRecordEntity(
            objectId = objectId,
            createdAt = createdAt.toInstant(),
            updatedAt = updatedAt.toInstant(),
            hidden = hidden,
            deleted = deleted,
            syncTime = syncTime?.toInstant(),
            ownerId = ownerId,
            recordDate = recordDate?.toInstant(),
            change = change,
            objType = objType,
            objRef = objRef,
            localObjRef = localObjRef,
            source = source,
        )
    }

    /**
     * Gives objType and objRef separated by a colon, printing null for either one when it is
     * unset.
     */
    override fun toString(): String {
        return "$objType: $objRef"
    }
    /**
     * String constants for the change property.
     */
    companion object {
        const val CHANGE_TYPE_CREATE = "create"
        const val CHANGE_TYPE_MODIFY = "modify"
        const val CHANGE_TYPE_DELETE = "delete"
    }
}

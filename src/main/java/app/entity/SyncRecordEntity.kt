/*
 * Logs one change to a synced object per sync_records row, with the object's type, its server and
 * local references, its source and the time the change was recorded.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(tableName = "sync_records")
data class SyncRecordEntity(
    @PrimaryKey @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean?,
    @JvmField val deleted: Boolean?,
    @JvmField val syncTime: Instant?,
    @JvmField val ownerId : String?,
    @JvmField val recordDate : Instant?,
    @JvmField val change : String?,
    @JvmField val objType: String?,
    @JvmField val objRef: String?,
    @JvmField val localObjRef: String?,
    @JvmField val source: String?
)

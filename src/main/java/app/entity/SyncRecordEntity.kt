package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * Instant fields need a registered Room TypeConverter, since Room has no built-in mapping for
 * Instant.
 */
@Entity(tableName = "sync_records")
data class SyncRecordEntity(
    @PrimaryKey val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,
    val ownerId : String?,
    val recordDate : Instant?,
    val change : String?,
    val objType: String?,
    val objRef: String?,
    val localObjRef: String?,
    val source: String?
)

package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "session_progress",
)
/**
 * Nullable hidden and deleted make null a third state beside true and false.
 */
data class SessionProgressEntity(
    @PrimaryKey
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,
    val user: String?,
    val sessionId: String?,
    val pageIndex : Int?
)

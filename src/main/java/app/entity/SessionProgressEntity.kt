/*
 * Stores a user's page position in a session as one session_progress row keyed by objectId.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "session_progress",
)
/**
 * Only objectId and the two timestamps are required; user, sessionId and pageIndex may be null.
 */
data class SessionProgressEntity(
    @PrimaryKey
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean?,
    @JvmField val deleted: Boolean?,
    @JvmField val syncTime: Instant?,
    @JvmField val user: String?,
    @JvmField val sessionId: String?,
    @JvmField val pageIndex : Int?
)

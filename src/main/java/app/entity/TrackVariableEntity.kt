/*
 * Stores a named, typed variable tied to an owner and a track, one track_variables row per
 * objectId.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

/**
 * No field has a default here, so callers must pass each nullable value, even null.
 */
@Entity(tableName = "track_variables")
data class TrackVariableEntity(
    @PrimaryKey
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean?,
    @JvmField val deleted: Boolean?,
    @JvmField val syncTime: Instant?,

    @JvmField val owner: String?,
    @JvmField val track: String?,
    @JvmField val name: String?,
    @JvmField val type: String?
)

/*
 * Records one user's enrollment in a track as a track_enrollments row keyed by objectId.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "track_enrollments",
)
/**
 * Only objectId, createdAt and updatedAt lack defaults, so the rest may be left out.
 */
data class TrackEnrollmentEntity(
    @PrimaryKey
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean? = null,
    @JvmField val deleted: Boolean? = null,
    @JvmField val syncTime: Instant? = null,

    @JvmField val userId: String? = null,
    @JvmField val trackId: String? = null
)

package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "track_enrollments",
)
/**
 * One row per objectId; the same user and track pair may repeat.
 */
data class TrackEnrollmentEntity(
    @PrimaryKey
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,

    val userId: String?,
    val trackId: String?
)

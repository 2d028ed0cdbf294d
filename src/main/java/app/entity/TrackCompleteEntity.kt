package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "track_completes",
  )
/**
 * Only objectId and the two timestamps are required; userId, trackId and the rest may be null.
 */
data class TrackCompleteEntity(
    @PrimaryKey
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,

    val userId: String?,
    val communityId: String?,
    val trackId: String?,
    val resourceFileId : String?,

    val trackTitle: String?,
    val imageUrl : String?,

    val category: String?,
    val mood: String?,
    val iteration: String?

)

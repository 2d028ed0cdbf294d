/*
 * Stores one completion of a track per track_completes row: the user, community, track and
 * resource file, plus display text such as title, image, category, mood and iteration.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "track_completes",
  )
/**
 * Only objectId and the two timestamps must be given; every other field defaults to null.
 */
data class TrackCompleteEntity(
    @PrimaryKey
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean? = null,
    @JvmField val deleted: Boolean? = null,
    @JvmField val syncTime: Instant? = null,

    @JvmField val userId: String? = null,
    @JvmField val communityId: String? = null,
    @JvmField val trackId: String? = null,
    @JvmField val resourceFileId : String? = null,

    @JvmField val trackTitle: String? = null,
    @JvmField val imageUrl : String? = null,

    @JvmField val category: String? = null,
    @JvmField val mood: String? = null,
    @JvmField val iteration: String? = null

)

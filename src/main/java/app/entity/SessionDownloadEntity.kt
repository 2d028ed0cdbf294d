package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "session_download")
/**
 * Keyed by sessionId, so each session has at most one download row.
 */
data class SessionDownloadEntity(
    @PrimaryKey
    val sessionId : String,
    val isSingle : Boolean,
    val coverUrl : String?,
    val title : String,
    val state : Int,
    val progress : Double,
    val sessionFileSize: Long?,

    val downloadDate: Instant
)

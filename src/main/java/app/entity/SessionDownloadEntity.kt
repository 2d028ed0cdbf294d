/*
 * Holds one downloaded session per Room row and passes the row to SessionDownload.map when a
 * screen model is needed.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.Instant

@Entity(
    tableName = "session_download")
/**
 * sessionId is the primary key, so the table keeps at most one row per session; coverUrl and
 * sessionFileSize may be null.
 */
data class SessionDownloadEntity(
    @PrimaryKey
    @JvmField val sessionId : String,
    @JvmField val isSingle : Boolean,
    @JvmField val coverUrl : String?,
    @JvmField val title : String,
    @JvmField val state : Int,
    @JvmField val progress : Double,
    @JvmField val sessionFileSize: Long?,

    @JvmField val downloadDate: Instant
) {
    /** The download as the app's screens show it. */
    fun toSessionDownload(): life.ongo.android.app.downloads.SessionDownload = life.ongo.android.app.downloads.SessionDownload.map(this)
}

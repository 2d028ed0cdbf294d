/*
 * Serializable record of one downloaded session. It holds the session, its element ids mapped to
 * template ids, set ids, per-element resource file entries that may be null, an archived track, a
 * download timestamp and a size.
 */
package life.ongo.android.app.downloads

import kotlinx.serialization.Serializable
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack

@Serializable
data class SessionDownloadMetaData(
    val sessionId: String,
    val session: OGSession,
    val elementIds: List<String>,
    val elementIdToTemplateId: Map<String, String>,
    val setIds: List<String>,
    val elementResourceFiles: Map<String, String?>,
    val elementInfoResourceFiles: Map<String, String?>,
    val archiveId: String,
    val archivedTrack: OGTrack,
    val downloadDateTimestamp: Long,
    val sessionSize: Long
)

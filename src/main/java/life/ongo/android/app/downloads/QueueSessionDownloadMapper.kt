/*
 * Maps only the first entity in the list to a session download, and returns null when the list is
 * empty.
 */
package life.ongo.android.app.downloads

import app.entity.SessionDownloadEntity

object QueueSessionDownloadMapper: (List<SessionDownloadEntity>) -> SessionDownload? {
    override fun invoke(entity: List<SessionDownloadEntity>): SessionDownload? {
        return entity.firstOrNull()?.let {
            SessionDownload.map(it)
        }
    }
}

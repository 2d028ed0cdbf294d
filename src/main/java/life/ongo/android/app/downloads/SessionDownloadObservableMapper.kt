/*
 * Returns the first entity of the list as a session download, or null for an empty list; any later
 * entries are ignored.
 */
package life.ongo.android.app.downloads

import app.entity.SessionDownloadEntity

object SessionDownloadObservableMapper : (List<SessionDownloadEntity>) -> SessionDownload? {
    override fun invoke(entity: List<SessionDownloadEntity>): SessionDownload? {
        return entity.firstOrNull()?.let {
            SessionDownload.map(it)
        }
    }
}

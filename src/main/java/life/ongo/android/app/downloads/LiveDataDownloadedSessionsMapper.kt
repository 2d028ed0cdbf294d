/*
 * Converts a list of stored session download entities into session downloads, one per entity,
 * keeping their order.
 */
package life.ongo.android.app.downloads

import app.entity.SessionDownloadEntity

object LiveDataDownloadedSessionsMapper: (List<SessionDownloadEntity>) -> List<SessionDownload> {
    override fun invoke(entities: List<SessionDownloadEntity>): List<SessionDownload> {
        return entities.map { SessionDownload.map(it) }
    }
}

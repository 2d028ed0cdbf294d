/*
 * Builds library list items for every session download whose state is COMPLETE. It reads them
 * through the download manager's DAO and wraps each one as a catalog item of type Download.
 */
package life.ongo.android.app.downloads

import app.ui.lists.LibraryCatalogItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType

class LoadAllCatalogDownloadsAction(private val sessionDownloadManager: OGSessionDownloadManager) {
    /**
     * Runs in the caller's scope context, so the DAO query uses whatever dispatcher that scope
     * carries.
     */
    suspend operator fun invoke(scope: CoroutineScope): List<LibraryCatalogItem> = withContext(scope.coroutineContext) {
        repository@ with(sessionDownloadManager.sessionDownloadDao) {
            this.getByState(SessionDownloadState.COMPLETE.id).map {
                LibraryCatalogItem(
                    viewType = 3,
                    item = OGCatalogItem().apply {
                        this.objectId = it.sessionId
                        this.type = OGCatalogItemType.Download
                        this.title = it.title
                        this.coverUrl = it.coverUrl
                        // unknown file size is stored as -1
                        this.downloadSize = it.sessionFileSize ?: -1
                        // Copies the entity's single-download flag through unchanged.
                        this.isDownloadSingle = it.isSingle
                    }
                )
            }
        }
    }
}

package life.ongo.android.app.downloads;

import androidx.lifecycle.LiveData
import app.ui.lists.LibraryCatalogItem
import life.ongo.android.app.models.api.session.OGTrack

/**
 * The session downloads (OGSessionDownloadManager): what the screens call on it.
 */
public interface DownloadManager {
    suspend fun deleteSession(sessionId: String): Boolean
    suspend fun findById(sessionId: String): SessionDownload?
    suspend fun loadAllCatalogDownloads(): List<LibraryCatalogItem>
    suspend fun loadSessionArchive(sessionId: String): OGTrack?
    suspend fun queueSessionDownload(sessionId: String, isSingle: Boolean, title: String?, coverUrl: String?): LiveData<SessionDownload?>?
}

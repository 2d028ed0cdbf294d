package life.ongo.android.app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.telvora.session.viewmodel.SessionViewModel
import kotlinx.coroutines.coroutineScope
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.models.local.sessionv2.SessionV2Converter
import life.ongo.android.app.repositories.OGCatalogRepository

class MediaSessionViewModel : ViewModel() {
    lateinit var sessionViewModel: SessionViewModel
    lateinit var catalogRepository: OGCatalogRepository
    private lateinit var diskCache: SessionDownloadStateRepository
    var session: OGSession? = null
        private set
    var track: OGTrack? = null
        private set

    suspend fun startSession(context: Context?, sessionId: String) {
        coroutineScope {
            // A null track, or a track whose packs lack this id, leaves session null and gives
            // empty root nodes.
            val loadedTrack = catalogRepository.downloadTrack(sessionId = sessionId)
            val newSession = loadedTrack?.findSessionInPacks(sessionId)
            // Both fields are replaced even with null, so a failed load clears the previous
            // session and track.
            this@MediaSessionViewModel.session = newSession
            this@MediaSessionViewModel.track = loadedTrack
            val newPlaybleSession = newSession?.let { SessionV2Converter.convert(it) } ?: emptyList()
            sessionViewModel.rootNodes = newPlaybleSession
            // The path holds only the nodes that the current conditionMap lets through.
            sessionViewModel.updatePath(SessionViewModel.filterVisibleNodes(newPlaybleSession, sessionViewModel.conditionMap))
            sessionViewModel.sessionNote = newSession?.title
            sessionViewModel.sessionLabel = newSession?.coverImage?.imageUrl
            // The session is ready once a downloaded copy is known
            val cachedDownload = diskCache.get(sessionId)
            sessionViewModel.mutableIsReady.set(cachedDownload != null)
        }
    }
}

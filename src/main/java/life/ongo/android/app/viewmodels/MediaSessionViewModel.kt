package life.ongo.android.app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import coil.disk.c_2
import com.telvora.session.viewmodel.SessionViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.utils.SingleEventLiveData
import life.ongo.android.app.utils.file.FileStreamWriter
import logging.AppLogHolder
import datasource.DefaultCacheStrategy
import player.PlayerListener
import cache.CacheConfig
import cache.DownloadCache

/**
 * ViewModel to attach one or more [PlayerView]s to the lifecycle.
 *
 * @parameter downloadCache: Cache instance to retrieve content from locally if it is already in cache.
 */
class MediaSessionViewModel(
    val sessionViewModel: SessionViewModel,
    private val catalogRepository: OGCatalogRepository,
    private val downloadCache: DownloadCache,
    fileSerializer: FileStreamWriter
) : ViewModel(), PlayerListener {

    private val diskCache = c_2(sessionViewModel, fileSerializer)

    private val utils: SingleEventLiveData = SingleEventLiveData()

    var session: OGSession? = null
    var track: OGTrack? = null
    var sessionId: String? = null

    /**
     * Resets the state of this ViewModel
     */
    fun reset() {
        // The sessionId property is cleared here but never set by startSession, whose parameter
        // shadows it.
        session = null
        track = null
        sessionId = null
        sessionViewModel.reset()
        diskCache.d = false
    }

    /**
     * Method to setup a new Master Player and a chromecast renderer associated with PlayerView.
     *
     * @return [Boolean] true if it was able to fetch the session and set it to the player, false otherwise.
     */
    suspend fun startSession(
        context: Context,
        sessionId: String
    ): Boolean {
        try {
            // Controls are shown during setup and hidden again in finally, whether setup succeeds
            // or throws.
            sessionViewModel.setControlsVisible(true)

            // Setup player
            sessionViewModel.initPlayers(context, CacheConfig().apply {
                strategy = DefaultCacheStrategy()
                cache = downloadCache
            })
            // With no cast player, no listener is attached.
            sessionViewModel.castPlayer?.listener = this@MediaSessionViewModel

            // The session is assigned only when the fetch returns. If an exception is thrown, the
            // previous session stays in place and the exception is logged.
            withContext(Dispatchers.IO) {
                session = catalogRepository.getSession(sessionId)
            }

            // Returns true once players are set up and the fetch returns, even when the fetched
            // session is null.
            return true
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.e(ex)
            return false
        } finally {
            sessionViewModel.setControlsVisible(false)
        }
    }
}

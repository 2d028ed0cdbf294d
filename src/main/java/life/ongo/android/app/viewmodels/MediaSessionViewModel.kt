package life.ongo.android.app.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import life.ongo.android.app.viewmodels.SessionFileCache as c_2
import com.telvora.session.viewmodel.SessionViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.utils.SingleEventLiveData
import life.ongo.android.app.utils.file.FileStreamWriter
import logging.AppLogHolder
import com.google.android.exoplayer2.ext.cast.CastPlayer
import life.ongo.android.app.models.local.sessionv2.SessionV2Converter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory as DefaultCacheStrategy
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener as PlayerListener
import com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory as CacheConfig
import com.google.android.exoplayer2.upstream.cache.Cache as DownloadCache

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

    private val utils: SingleEventLiveData<Any?> = SingleEventLiveData()

    var session: OGSession? = null
    var track: OGTrack? = null
    var sessionId: String? = null

    /** Whether the session is being or has been finished. */
    val sessionState get() = sessionViewModel.sessionTracker

    /** What the overlay says of casting: the cast device's session, while there is one. */
    var castStatusMessage: String? = null
        private set

    /** Whether a cast session is on; the player shows the cast status while it changes. */
    val sessionLiveData = MutableLiveData(false)

    override fun onCastSessionAvailable() {
        castStatusMessage = "Casting"
        sessionLiveData.value = true
    }

    override fun onCastSessionUnavailable() {
        castStatusMessage = null
        sessionLiveData.value = false
    }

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
        diskCache.downloading = false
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
                setUpstreamDataSourceFactory(DefaultCacheStrategy())
                setCache(downloadCache)
            })
            // With no cast player, no listener is attached.
            (sessionViewModel.castPlayer as? CastPlayer)?.setSessionAvailabilityListener(this@MediaSessionViewModel)

            // The session is assigned only when the fetch returns. If an exception is thrown, the
            // previous session stays in place and the exception is logged.
            withContext(Dispatchers.IO) {
                // The session's track (for its completion), the session from it, and its media nodes
                // loaded into the session player.
                track = catalogRepository.downloadTrack(null, sessionId)
                session = track?.findSessionInPacks(sessionId)
                val nodes = session?.let { SessionV2Converter.convert(it) } ?: emptyList()
                sessionViewModel.loadNodes(nodes, session?.title, session?.coverImage?.imageUrl)
            }

            // Returns true once players are set up and the fetch returns, even when the fetched
            // session is null.
            return true
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.e(ex)
            return false
        } finally {
            sessionViewModel.setControlsVisible(false)
        }
    }
}

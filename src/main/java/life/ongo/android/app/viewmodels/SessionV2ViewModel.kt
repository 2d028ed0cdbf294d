package life.ongo.android.app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import cache.CacheConfig
import cache.DownloadCache
import coil.disk.c_2
import com.google.android.exoplayer2.u
import com.google.android.exoplayer2.y_2
import com.telvora.session.features.activity_info.ActivityInfoViewModel
import com.telvora.session.viewmodel.SessionViewModel
import app.data.SessionDataDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.services.factory.ActivityHistoryRepository
import life.ongo.android.app.services.factory.SessionDataHolder
import life.ongo.android.app.utils.file.FileStreamWriter
import logging.AppLogHolder
import source.MediaSourceFactory
import upstream.UpstreamSourceFactory
import util.StateAssertions

/**
 * Sets up the activity info view model's collaborators at construction, then builds the players
 * each time a session starts.
 */
class SessionV2ViewModel(
    val sessionViewModel: SessionViewModel,
    val activityInfoViewModel: ActivityInfoViewModel,
    val catalogRepository: OGCatalogRepository,
    sessionDataRepository: SessionDataRepository,
    val downloadCache: DownloadCache,
    sessionDataDao: SessionDataDao,
    activityServiceFactory: SessionDataHolder,
    fileSerializer: FileStreamWriter
) : ViewModel() {
    // ==========================================================================
    // Data
    // ==========================================================================

    var currentTrack: OGTrack? = null
    var currentSession: OGSession? = null
    val fileCache = c_2(sessionViewModel, fileSerializer)

    // ==========================================================================
    // Init
    // ==========================================================================

    init {
        // These are wired here, before any session starts; only the player is assigned later, in
        // startSession.
        activityInfoViewModel.activityService = sessionDataDao
        activityInfoViewModel.activityRepository = ActivityHistoryRepository(activityServiceFactory)
        activityInfoViewModel.sessionViewModel = sessionViewModel.nodeViewModelProvider
    }

    // ==========================================================================
    // Functions
    // ==========================================================================

    suspend fun startSession(context: Context?, playlistId: String?): Boolean {
        // Controls stay visible while setup runs, and the finally block hides them again whether
        // setup succeeds or throws.
        try {
            sessionViewModel.setControlsVisible(true)

            // Create exoplayers
            val cacheConfig = CacheConfig()
            cacheConfig.upstreamFactory = UpstreamSourceFactory()
            cacheConfig.cache = downloadCache
            sessionViewModel.initPlayers(context, cacheConfig)
            val builder = y_2(context)
            // checkState throws if the flag is set; the catch below turns that into a false
            // result.
            StateAssertions.checkState(!builder.t)
            val dataSourceFactory = MediaSourceFactory(cacheConfig)
            builder.d = u(dataSourceFactory, 1)
            activityInfoViewModel.exoPlayer = builder.a()

            // Only startSessionBlock runs on the IO dispatcher; the player setup above runs on the
            // caller's context.
            withContext(Dispatchers.IO) {
                startSessionBlock(playlistId)
            }
        } catch (e: Exception) {
            // Any exception, including one thrown inside the IO block, is reported and yields
            // false.
            AppLogHolder.e()
            return false
        } finally {
            sessionViewModel.setControlsVisible(false)
        }
        // Reached only when every step above finished without throwing.
        return true
    }
}

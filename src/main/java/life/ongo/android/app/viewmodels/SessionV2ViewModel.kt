/*
 * Prepares and starts a session's playback. Building the view model wires the activity info view
 * model to the session data DAO, to a history repository made from the service holder, and to the
 * session view model's node provider. startSession shows the controls and builds one cache-backed
 * data source config. That config feeds the session view model's players and a separate ExoPlayer
 * for activity info. It then runs performStartSession on the IO dispatcher. It returns true unless
 * an exception other than cancellation occurs, and the controls are hidden again in every case.
 */
package life.ongo.android.app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory as CacheConfig
import com.google.android.exoplayer2.upstream.cache.Cache as DownloadCache
import com.google.android.exoplayer2.ExoPlayer.Builder as y_2
import com.telvora.session.features.activity_info.ActivityInfoViewModel
import com.telvora.session.viewmodel.SessionViewModel
import app.data.SessionDataDao
import kotlinx.coroutines.CancellationException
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
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory as MediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource.Factory as UpstreamSourceFactory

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
    /**
     * Created with the view model, so it always refers to the sessionViewModel passed in.
     */
    val fileCache = SessionFileCache(sessionViewModel, fileSerializer)

    // ==========================================================================
    // Init
    // ==========================================================================

    init {
        // Runs once at construction, so activityInfoViewModel has its service, repository and view
        // model provider before any call to startSession.
        activityInfoViewModel.activityService = sessionDataDao
        activityInfoViewModel.activityRepository = ActivityHistoryRepository(activityServiceFactory)
        activityInfoViewModel.sessionViewModel = sessionViewModel.nodeViewModelProvider
    }

    // ==========================================================================
    // Functions
    // ==========================================================================

    suspend fun startSession(context: Context?, playlistId: String?): Boolean {
        try {
            // Made visible only for the length of this call; the finally block hides the controls
            // again on success, failure or cancellation.
            sessionViewModel.setControlsVisible(true)

            // Create exoplayers
            val cacheConfig = CacheConfig()
            // Reads go through downloadCache first and fetch misses over HTTP.
            cacheConfig.setUpstreamDataSourceFactory(UpstreamSourceFactory())
            cacheConfig.setCache(downloadCache)
            // A null context throws here, and the catch below turns that into a false result.
            sessionViewModel.initPlayers(context!!, cacheConfig)
            val builder = y_2(context)
            // Media for the activity info player also reads through the same cache and HTTP
            // source.
            val dataSourceFactory = MediaSourceFactory(cacheConfig)
            builder.setMediaSourceFactory(dataSourceFactory)
            activityInfoViewModel.exoPlayer = builder.build()

            withContext(Dispatchers.IO) {
                // With a null playlistId the block returns early, no session work runs, and
                // startSession still returns true.
                performStartSession(playlistId ?: return@withContext)
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working for the caller instead of reporting
            // it as a failed start.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one thrown inside the IO block, is reported and yields
            // false; cancellation is passed on to the caller.
            AppLogHolder.e(e)
            return false
        } finally {
            sessionViewModel.setControlsVisible(false)
        }
        // Reached only when no exception escaped the try block.
        return true
    }
}

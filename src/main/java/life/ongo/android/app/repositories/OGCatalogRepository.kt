/*
 * Wraps the catalog service so callers get plain values instead of exceptions. Most methods switch
 * to the IO dispatcher, call the service and, on any exception, report it through AppLogHolder's
 * ErrorReporter and return an empty list, null or false. Library pages, downloaded tracks,
 * community tags and expert previews are kept in in-memory maps keyed by page number, track id or
 * session id. Expert previews also record which track each session belongs to, which
 * findCacheExpertTrackID reads later. Paged list calls post isLoading true before the fetch and
 * false after it, and page-1 searches also post to isSearchFound.
 */
package life.ongo.android.app.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import life.ongo.android.app.models.api.session.OGEnrichedProgramIteration
import life.ongo.android.app.models.api.session.OGProgramTrack
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.models.api.share.OGShare
import life.ongo.android.app.services.retrofit.CommunityTagDownload
import life.ongo.android.app.services.retrofit.TrackApi
import app.ui.lists.LibraryCatalogItem
import logging.AppLogHolder
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max

/**
 * All caches live as long as this instance; only the page cache is ever cleared, through
 * clearLibraryCache.
 */
class OGCatalogRepository(private val catalogService: TrackApi) {
    // Cache structure: Map<pageNumber, List<CatalogItem>>
    private val allPageCache = ConcurrentHashMap<Int, List<LibraryCatalogItem>>()
    /**
     * Keyed by whichever id downloadTrack used, either a track id or a session id, and holds only
     * non-null responses.
     */
    val trackDownloadCache = ConcurrentHashMap<String, OGTrack>()
    private val programTrackDownloadCache = ConcurrentHashMap<String, OGProgramTrack>()
    /**
     * Filled by loadTrackPreview; downloadExpertTrack also reads it through that method.
     */
    private val expertProgramTrackCache = ConcurrentHashMap<String, OGProgramTrack>()
    /**
     * Written only by loadTrackPreview, which keeps the first track id recorded for a session.
     */
    private val expertTrackIDCache = ConcurrentHashMap<String, String>() // sessionId to programTrackID
    /**
     * An empty list means not loaded yet, so an empty server answer is fetched again on every
     * call.
     */
    private var downloadTagsCache: List<CommunityTagDownload> = emptyList()

    // Exposed as LiveData, always backed by a MutableLiveData
    val isLoading: LiveData<Boolean> = MutableLiveData(false)

    /**
     * The track, tag and expert maps keep their entries.
     */
    fun clearLibraryCache() {
        allPageCache.clear()
    }


    /**
     * Holds isEmpty() of the server results from the latest page-1 search, not counting the
     * placeholder item.
     */
    var isSearchFound: LiveData<Boolean> = MutableLiveData(false)

    // =================== Local support methods

    fun findCacheExpertTrackID(sessionId: String): String? = expertTrackIDCache[sessionId]

    // =================== Library Calls

    suspend fun fetchLibraryAll(page: Int) = withContext(Dispatchers.IO) {
        (isLoading as MutableLiveData<Boolean>).postValue(true)

        // Retrieve data from cache or network if not cached (on IO thread)
        val resultPage = try {
            // A cache hit returns the stored list with no network call. On a miss the list is
            // stored only after addAll succeeds, so a failed fetch leaves nothing cached.
            allPageCache[page] ?: mutableListOf<LibraryCatalogItem>().apply {
                // Page 1 starts with an emptyLCI placeholder, so 20 server items become 21 list
                // items; other pages hold only server items.
                if (page == 1)
                    add(LibraryCatalogItem.emptyLCI())
                addAll(catalogService.libraryAll(page = page).map { it.toLibraryCatalogItem() })
                allPageCache[page] = this
            }
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            // Nothing is cached on failure, so the next call for this page tries the network
            // again.
            emptyList()
        }

        // Update UI/ViewModel
        (isLoading as MutableLiveData<Boolean>).postValue(false)
        resultPage
    }

    suspend fun fetchLibrarySearch(
        page: Int, query: String? = null, tags: List<String>? = null, duration: Int? = null,
        type: String? = null,
    ) = withContext(Dispatchers.IO) {
        (isLoading as MutableLiveData<Boolean>).postValue(true)
        // The duration window is ±5, clamped at 0. Duration 20 gives 15..25, 3 gives 0..8, and -10
        // gives 0..0 because maxDuration is never below minDuration.
        val minDuration = duration?.let { max(0, duration - 5) }
        val maxDuration = duration?.let { max(minDuration!!, duration + 5) }
        // Search results are never cached, so each call hits the service.
        val resultPage = try {
            val list = mutableListOf<LibraryCatalogItem>()
            if (page == 1)
                list.add(LibraryCatalogItem.emptyLCI())
            // A null query is sent as an empty string; tags, type and the duration bounds pass
            // through as they are, null included.
            catalogService.librarySearch(
                page = page, query = query ?: "",
                tagIds = tags, minDuration = minDuration, maxDuration = maxDuration, type = type
            )
                .results.map { it.toLibraryCatalogItem() }.apply {
                    // Only page 1 updates isSearchFound, so loading later pages leaves the flag
                    // from the first page in place.
                    if (page == 1) {
                        (isSearchFound as MutableLiveData<Boolean>).postValue(isEmpty())
                    }
                }.let { list.addAll(it); list }
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            emptyList()
        }

        // Update UI/ViewModel
        (isLoading as MutableLiveData<Boolean>).postValue(false)
        resultPage
    }

    /**
     * Not cached and does not touch isLoading.
     */
    suspend fun fetchLibraryTagsList() = withContext(Dispatchers.IO) {
        try {
            catalogService.libraryTagsList()
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            emptyList()
        }
    }


    // =================== Service Calls

    suspend fun downloadCommunityTags(): List<CommunityTagDownload> = withContext(Dispatchers.IO) {
        // After one non-empty download, later calls return the stored list without a network call.
        if (downloadTagsCache.isNotEmpty()) {
            downloadTagsCache
        } else {
            try {
                downloadTagsCache = catalogService.downloadCommunityTags()
                downloadTagsCache
            } catch (ex: Exception) {
                AppLogHolder.ErrorReporter.postException(ex)
                emptyList()
            }
        }
    }

    /**
     * Checks the program track map before calling the service; any failure returns null.
     */
    suspend fun downloadProgramTrack(trackId: String) = withContext(Dispatchers.IO) {
        try {
            programTrackDownloadCache[trackId]
                ?: catalogService.downloadProgramTrack(trackId)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }

    suspend fun downloadTrack(trackId: String? = null, sessionId: String? = null) =
        withContext(Dispatchers.IO) {
            try {
                // trackId takes precedence as the key; with neither id the method returns null
                // without a call.
                val cacheID = trackId ?: sessionId
                if (null == cacheID) return@withContext null
                // Only non-null responses are stored, so a null answer is requested again next
                // time.
                trackDownloadCache[cacheID] ?: run {
                    // The endpoint is chosen by whether sessionId is non-null, not by which id
                    // became the key.
                    if (null != sessionId)
                        catalogService.downloadSessionTrack(cacheID)
                    else
                        catalogService.downloadTrack(cacheID)
                }?.apply { trackDownloadCache[cacheID] = this }
            } catch (ex: Exception) {
                AppLogHolder.ErrorReporter.postException(ex)
                null
            }
        }

    /**
     * Yields the raw response or null; enrollTrack treats null as failure.
     */
    suspend fun sendEnrollWithTrackId(trackId: String) = withContext(Dispatchers.IO) {
        try {
            catalogService.sendEnrollWithTrackId(trackId)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }

    suspend fun createProgramIteration(trackId: String) = withContext(Dispatchers.IO) {
        try {
            catalogService.createProgramIteration(trackId)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
        }
    }

    
    suspend fun sendDisenrollRequest(trackId: String) = withContext(Dispatchers.IO) {
        try {
            catalogService.sendDisenrollRequest(trackId)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
        }
    }

    suspend fun getTrackEnrollment(trackId: String) = withContext(Dispatchers.IO) {
        try {
            catalogService.getTrackEnrollment(trackId)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }
    
    /**
     * Only the results list of the response is returned.
     */
    suspend fun getTrackCompletions(trackId: String) = withContext(Dispatchers.IO) {
        try {
            (catalogService.getTrackCompletions(trackId).results)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }
    
    suspend fun completeTrack(trackId: String) = withContext(Dispatchers.IO) {
        try {
            (catalogService.completeTrack(trackId))
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }
    
    suspend fun fetchSession(sessionId: String) = withContext(Dispatchers.IO) {
        try {
            (catalogService.session(sessionId))
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }

    suspend fun getExpertTracks(
        page: Int, query: String? = null, duration: Int? = null,
    ) = withContext(Dispatchers.IO) {
        (isLoading as MutableLiveData<Boolean>).postValue(true)
        val minDuration = duration?.let { max(0, duration - 5) }
        duration?.let { max(minDuration!!, duration + 5) }
        val resultPage = try {
            val list = mutableListOf<LibraryCatalogItem>()
            (if (query == null) {
                catalogService.getExpertTrack(page = page, n = 25)
            } else {
                catalogService.expertTrackSearch(page = page, n = 25, query = query)
            })?.tracks?.let {
                list.addAll(it.map { chunk -> chunk.renderCataLogItem() })
            }
            list
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            emptyList()
        }

        // Update UI/ViewModel
        (isLoading as MutableLiveData<Boolean>).postValue(false)
        resultPage
    }

    /**
     * Goes through loadTrackPreview, so a download also fills both expert caches.
     */
    suspend fun downloadExpertTrack(trackId: String): OGTrack? = withContext(Dispatchers.IO) {
        try {
            val programTrack = loadTrackPreview(trackId)
            programTrack?.renderOGTrack()
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }

    suspend fun loadTrackPreview(trackId: String): OGProgramTrack? = withContext(Dispatchers.IO) {
        try {
            val programTrack =
                expertProgramTrackCache[trackId] ?: catalogService.getTrackPreview(trackId)?.result
            // Both caches are filled only when a preview exists; a null result stores nothing and
            // is fetched again.
            if (null != programTrack) {
                if (!expertProgramTrackCache.containsKey(trackId)) {
                    expertProgramTrackCache[trackId] = programTrack
                }
                programTrack.getSessions().forEach {
                    // The containsKey check keeps the first mapping, so a session that appears in
                    // two tracks keeps the earlier track's id.
                    if (!expertTrackIDCache.containsKey(it.objectId)) {
                        expertTrackIDCache[it.objectId] = trackId
                    }
                }
            }
            programTrack
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            null
        }
    }


    /**
     * Tries one endpoint kind and then the other. With byTrackId false, the session endpoint runs
     * first and the track endpoint second. That makes at most two network calls, and none when the
     * id is already in trackDownloadCache.
     */
    suspend fun loadTrackFrom(trackId: String, byTrackId: Boolean): OGTrack? {
        // provide fallback when an error is given by the api
        return (if (byTrackId)
            downloadTrack(trackId = trackId)
        else
            downloadTrack(sessionId = trackId))
            ?: if (byTrackId)
                downloadTrack(sessionId = trackId)
            else
                downloadTrack(trackId = trackId)
    }

    // ================ Program Iteration
    suspend fun getProgramIteration(trackId: String): OGEnrichedProgramIteration? =
        withContext(Dispatchers.IO) {
            // Failures here return null without being reported, unlike the calls above.
            try {
                catalogService.getProgramIteration(trackId)
            } catch (ex: Exception) {
                null
            }
        }


    // ================ Share
    suspend fun getShareUrl(trackId: String?): OGShare? = withContext(Dispatchers.IO) {
        // Like getProgramIteration, an exception gives null without reporting.
        try {
            catalogService.getShareUrl(trackId)
        } catch (ex: Exception) {
            null

        }
    }

    // ================ Enrollment (OGTrackEnrollmentManager)

    /**
     * Enrolls the user in the track; false when the request failed.
     */
    suspend fun enrollTrack(trackId: String): Boolean = sendEnrollWithTrackId(trackId) != null

    /**
     * Ends the user's enrollment in the track; false when the request failed.
     */
    suspend fun disenrollTrack(trackId: String): Boolean = withContext(Dispatchers.IO) {
        // Returns true whenever the call does not throw, whatever the service returns.
        try {
            catalogService.sendDisenrollRequest(trackId)
            true
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.postException(ex)
            false
        }
    }
}

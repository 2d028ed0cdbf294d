package life.ongo.android.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.work.WorkManager
import app.ui.lists.LibraryCatalogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.datasources.library.LibraryAllDataSourceFactory
import life.ongo.android.app.datasources.library.LibraryFilterParams
import life.ongo.android.app.datasources.library.LibraryFilteredDataSourceFactory
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.downloads.OGSessionDownloadManager
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.models.api.session.OGTrack
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import life.ongo.android.app.repositories.SessionDataRepository
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.OGApplication
import life.ongo.android.app.workers.OGSessionDownloadWorker

class LibraryViewModel(
    private val libraryAllDataSourceFactory: LibraryAllDataSourceFactory,
    private val libraryFilteredDataSourceFactory: LibraryFilteredDataSourceFactory,
    private val downloadManager: DownloadManager,
    val sessionDataRepository: SessionDataRepository,
    private val favoritesRepository: OGUserFavoritesRepository,
    val catalogRepository: OGCatalogRepository,
    val dvcClient: DevCycleClient
) : ViewModel() {

    // Internal values for the query parameters.
    var page: Int = 0
    /**
     * Changes to these fields take effect only when applyFilters runs.
     */
    var bookmarksOnly: Boolean = false
    var downloadedOnly: Boolean = false
    var searchTerm: String? = null
    var selectedTags: List<String>? = null
    var maxDuration: Int? = null
    var languageFilter: String? = null

    private val pagedListConfig = PagedList.Config.Builder().apply {
        setEnablePlaceholders(false)
        setPageSize(25)
    }.build()

    // Feed of tracks
    val allTracks =
        LivePagedListBuilder(
            libraryAllDataSourceFactory,
            pagedListConfig
        )
            .build()

    val filteredTracks =
        LivePagedListBuilder(
            libraryFilteredDataSourceFactory,
            pagedListConfig
        )
            .build().let(::shownList)

    val sessionsLive = MutableLiveData<String?>()
    val tracks = MutableLiveData<List<Any>>(emptyList())
    val track = MutableLiveData<OGTrack>()

    val selectedIndex = MutableLiveData(-1)

    val sessions = MutableLiveData<List<Any>>(emptyList())

    /**
     * The work of the session downloads, queued one after another under one unique name (looked up
     * when first read, once WorkManager is set up).
     */
    val downloads by lazy {
        WorkManager.getInstance(OGApplication.appContext).getWorkInfosForUniqueWorkLiveData(OGSessionDownloadWorker.UNIQUE_WORK_NAME)
    }
    val downloadCount = MutableLiveData<Int>()

    /** The session a session overview shows, once [loadSession] has found it. */
    val sessionLiveData = MutableLiveData<OGSession?>()

    /** Finds the session (its download first, see [findSession]) for the session overview. */
    fun loadSession(sessionId: String, isSingle: Boolean) {
        viewModelScope.launch {
            SessionLoader(this@LibraryViewModel, sessionId, isSingle).execute()
        }
    }
    val error = MutableLiveData<String>()


    val isShowBookmarks: MutableLiveData<Boolean> by lazy {
        MutableLiveData(dvcClient.variableValue("featureFlag_hide_bookmarks", true) ?: true)
    }

    /**
     * Whether a pull to refresh is under way: set by the refresh gesture, over once the catalog has
     * stopped loading.
     */
    var forceRefresh: Boolean = false
        get() {
            if (catalogRepository.isLoading.value != true) field = false
            return field
        }

    /** Whether the search field holds focus while a search term is set (see isSearchActive). */
    val searchFocusState = MutableLiveData<Boolean>()

    /** The all feed's collections (its rows of view type 2), which the library features. */
    val featuredCollections = MutableLiveData<List<LibraryCatalogItem>>(emptyList())

    /** A search is active while a search term is set. */
    fun isSearchActive(): Boolean = !searchTerm.isNullOrEmpty()

    /**
     * The list the library shows: the filtered feed's pages while a filter is set; with none, the
     * all feed's, which [injectFeaturedCollections] hands in.
     */
    private fun shownList(filtered: LiveData<PagedList<LibraryCatalogItem>>) =
        MediatorLiveData<PagedList<LibraryCatalogItem>>().apply { addSource(filtered) { if (!hasNoFilters()) value = it } }

    /**
     * Keeps the collections of the all feed's loaded pages as the featured collections and, while
     * no filter is set, shows the feed: its featured collections at the start of the library's
     * list, the whole catalog after them.
     */
    fun injectFeaturedCollections(items: PagedList<LibraryCatalogItem>) {
        featuredCollections.value = items.filter { it.viewType == 2 && it.item != null }
        if (hasNoFilters()) filteredTracks.value = items
    }

    fun bookmarked(item: OGCatalogItem, onResult: (item: Any?) -> Unit) {
        viewModelScope.launch {
            onResult(favoritesRepository.toggleBookmark(item))
        }
    }

    fun bookmarkedCollectionItem(item: OGCatalogItem, onResult: (item: Any?) -> Unit) {
        viewModelScope.launch {
            onResult(favoritesRepository.toggleCollectionItemBookmark(item))
        }

    }

    /**
     * A downloaded archive takes precedence. The catalog is queried only when no local archive
     * exists for this id.
     */
    suspend fun findTrack(sessionId: String, resolvePacks:Boolean): OGTrack? {
        val archive = (downloadManager as OGSessionDownloadManager).loadSessionArchive(sessionId)
        return archive ?: catalogRepository.loadTrackFrom(sessionId, resolvePacks)
    }


    suspend fun findSession(sessionId: String,resolvePacks:Boolean): OGSession? {
        val track=findTrack(sessionId,resolvePacks)

        return when {
            // With resolvePacks, or with a track holding exactly one session, the first session is
            // used. Otherwise the id is looked up inside the track's packs. A null track yields
            // null.
            resolvePacks || track?.sessionCount == 1 -> track?.sessions?.firstOrNull()
            else -> track?.findSessionInPacks(sessionId)
        }
    }


    /**
     * Toggles the item's bookmark; [onResult] gets whether it is bookmarked now, and is not called
     * when the change failed.
     */
    fun setBookmarked(item: OGCatalogItem, onResult: (Boolean) -> Unit) =
        bookmarked(item) { changed -> if (changed != null) onResult(item.isFavorite) }

    /** The same for an item of a collection (always a track). */
    fun setCollectionItemBookmarked(item: OGCatalogItem, onResult: (Boolean) -> Unit) =
        bookmarkedCollectionItem(item) { changed -> if (changed != null) onResult(item.isFavorite) }

    /* User filters */


    fun hasNoFilters(): Boolean =
        bookmarksOnly.not() && downloadedOnly.not() && selectedTags == null && maxDuration == null && languageFilter == null && searchTerm == null


    fun loadTags() {
        viewModelScope.launch(Dispatchers.IO) {
            TagsLoader(this@LibraryViewModel).execute()
        }
    }

    /**
     * The library cache is cleared first, so the reload does not reuse cached entries. Only the
     * list matching the current filter state is reloaded. With no data source yet, nothing
     * reloads.
     */
    fun refresh() {
        catalogRepository.clearLibraryCache()

        when {
            hasNoFilters() -> libraryAllDataSourceFactory.dataSource?.invalidate() ?: return
            else -> libraryFilteredDataSourceFactory.dataSource?.invalidate() ?: return
        }
    }

    fun applyFilters() {
        when {
            // With every filter cleared, the unfiltered feed reloads and the filtered factory
            // keeps its previous params.
            hasNoFilters() -> {
                libraryAllDataSourceFactory.dataSource?.invalidate() ?: return
            }
            else -> {
                // Params are rebuilt from the current fields on every call. A field changed
                // afterwards applies only on the next call.
                val params = LibraryFilterParams(bookmarksOnly, downloadedOnly, searchTerm, selectedTags, maxDuration, languageFilter)
                libraryFilteredDataSourceFactory.params = params
                libraryFilteredDataSourceFactory.dataSource?.invalidate() ?: return
            }
        }
    }

}

/*
 * Offers two paged lists of tracks, the coaches' tracks and search results, each built from its
 * own data source factory. applySearch stores the term. A non-empty term goes into the shared
 * filterSettings, which is handed to the filtered factory before its data source is invalidated.
 * An empty or null term clears the search term and reloads the coaches' list instead.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import life.ongo.android.app.datasources.library.SettingExpertTrackDataSourceFactory
import life.ongo.android.app.datasources.library.SettingFilteredTrackDataSourceFactory
import life.ongo.android.app.datasources.settings.SettingFiltedTrackParams
import life.ongo.android.app.repositories.OGCatalogRepository

class TrackSearchViewModel(
    settingExpertTrackDataSourceFactory: SettingExpertTrackDataSourceFactory,
    settingFilteredTrackDataSourceFacetory: SettingFilteredTrackDataSourceFactory,
    val catalogRepository: OGCatalogRepository
) : ViewModel() {

    private val expertTrackFactory = settingExpertTrackDataSourceFactory
    private val filteredTrackFactory = settingFilteredTrackDataSourceFacetory

    // Internal values for the query parameters.
    var searchQuery: String? = null

    /**
     * One item per page, with placeholders off, so the list holds only items loaded so far; the
     * initial load hint defaults to three times the page size, here 3.
     */
    private val pagedListConfig = PagedList.Config.Builder().apply {
        setEnablePlaceholders(false)
        setPageSize(1)
    }.build()

    val expertTracks =
        LivePagedListBuilder(
            expertTrackFactory,
            pagedListConfig
        )
            .build()

    val filteredTracks =
        LivePagedListBuilder(
            filteredTrackFactory,
            pagedListConfig
        )
            .build()

    val isSearching: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Null and the empty string both count as no query, so applySearch("") takes the clearing
     * path.
     */
    fun hasSearchQuery() = searchQuery.isNullOrEmpty().not()

    fun applySearch(term: String?) {
        // Store data
        searchQuery = term

        //determine which query to use
        if (hasSearchQuery()) {
            //apply search
            filterSettings.searchQuery = searchQuery
            // Update data source factories
            filteredTrackFactory.params = filterSettings
            // Invalidating makes the LivePagedList build a new data source from the factory, so
            // the new params take effect only through this reload; with no data source yet, the
            // safe call does nothing.
            filteredTrackFactory.dataSource?.invalidate()
        } else {
            // Remove search filter
            filterSettings.searchQuery = null
            // reset filter
            expertTrackFactory.dataSource?.invalidate()
        }
    }

    /** Reloads the coaches' tracks from their first page. */
    fun refreshAllExperts() {
        // Only the coaches' feed is invalidated; the search results keep their pages.
        expertTrackFactory.dataSource?.invalidate()
    }

    /**
     * Declared last but read only by applySearch, which runs after construction; the same object
     * is changed on every search and handed to the filtered factory again.
     */
    val filterSettings = SettingFiltedTrackParams()
}

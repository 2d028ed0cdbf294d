package life.ongo.android.app.datasources.settings

import j2.n_2
import j2.o_2
import j2.q
import j2.r_2
import j2.s_2

import app.ui.lists.LibraryCatalogItem

import life.ongo.android.app.repositories.OGCatalogRepository

import logging.AppLogHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

/**
 * Pages expert tracks like SettingExpertTrackDataSource, adding the search query from the given
 * params to every request.
 */
class SettingFilteredTrackDataSource(
    private val repository: OGCatalogRepository,
    private val params: SettingFiltedTrackParams
) : s_2() {

    override fun loadInitial(params: q, callback: o_2) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList = loadResults(1)
            callback.a(trackList, 2)
        }

    }

    override fun loadBefore(params: r_2, callback: n_2) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.a as Int)
            // Steps back the same way as the expert source: 3 gives 2, and 1 gives 0.
            val key = if ((params.a as Int ) > 1) (params.a as Int  - 1) else 0
            callback.a(trackList, key)
        }
    }

    override fun loadAfter(params: r_2, callback: n_2) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.a as Int)
            callback.a(trackList, (params.a as Int ) + 1)
        }
    }

    // A failed request yields an empty page.
    private suspend fun loadResults(p: Int): List<LibraryCatalogItem> {
        return try {
            // This params is the class property, not the argument that the load methods take under
            // the same name.
            repository.getExpertTracks(p, params.searchQuery)
        } catch (e: Exception) {
            AppLogHolder.errorReporter.e()
            listOf()
        }
    }
}

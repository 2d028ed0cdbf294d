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
 * Pages expert tracks, numbered from 1.
 */
class SettingExpertTrackDataSource(
    private val repository: OGCatalogRepository
) : s_2() {

    override fun loadInitial(params: q, callback: o_2) {
        CoroutineScope(Dispatchers.IO).launch {
            // The initial load fetches page 1 and passes 2 as the following page.
            val trackList = loadResults(1)
            callback.a(trackList, 2)
        }

    }

    override fun loadBefore(params: r_2, callback: n_2) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.a as Int)
            // Steps one page back: 3 gives 2, and 1 or less gives 0.
            val key = if ((params.a as Int ) > 1) (params.a as Int  - 1) else 0
            callback.a(trackList, key)
        }
    }

    override fun loadAfter(params: r_2, callback: n_2) {
        CoroutineScope(Dispatchers.IO).launch {
            val trackList =
                loadResults(params.a as Int)
            // Steps one page forward: 3 gives 4.
            callback.a(trackList, (params.a as Int ) + 1)
        }
    }

    // A failed request yields an empty page.
    private suspend fun loadResults(p: Int): List<LibraryCatalogItem> {
        return try {
            repository.getExpertTracks(p)
        } catch (e: Exception) {
            AppLogHolder.errorReporter.e()
            listOf()
        }
    }

}

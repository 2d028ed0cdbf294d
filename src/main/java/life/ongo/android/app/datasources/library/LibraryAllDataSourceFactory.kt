package life.ongo.android.app.datasources.library

import j2.h_2
import j2.k_2

import app.ui.lists.LibraryCatalogItem
import life.ongo.android.app.repositories.OGCatalogRepository

class LibraryAllDataSourceFactory
    (private val catalogRepository: OGCatalogRepository) : h_2<Int, LibraryCatalogItem>()
{
    // Every create replaces this with a new source. Only this class can set it.
    var dataSource: LibraryAllDataSource? = null
        private set

    override fun create(): k_2<Int, LibraryCatalogItem> {
        dataSource = LibraryAllDataSource(catalogRepository)
        return dataSource as LibraryAllDataSource
    }
}

/*
 * Builds a new LibraryAllDataSource each time Paging calls create and keeps the latest one in
 * dataSource, so callers can reach the source that currently backs the list.
 */
package life.ongo.android.app.datasources.library

import androidx.paging.DataSource

import app.ui.lists.LibraryCatalogItem
import life.ongo.android.app.repositories.OGCatalogRepository

class LibraryAllDataSourceFactory
    (private val catalogRepository: OGCatalogRepository) : DataSource.Factory<Int, LibraryCatalogItem>()
{
    var dataSource: LibraryAllDataSource? = null
        private set

    override fun create(): DataSource<Int, LibraryCatalogItem> {
        dataSource = LibraryAllDataSource(catalogRepository)
        return dataSource as LibraryAllDataSource
    }
}

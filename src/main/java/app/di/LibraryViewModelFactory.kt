package app.di

import com.devcycle.sdk.android.api.DevCycleClient
import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.datasources.library.LibraryAllDataSourceFactory
import life.ongo.android.app.datasources.library.LibraryFilteredDataSourceFactory
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.OGUserFavoritesRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.viewmodels.LibraryViewModel

/**
 * Builds a new LibraryViewModel on every get(), from seven providers in its constructor's order.
 */
class LibraryViewModelFactory<T>(
    val allDataSourceProvider: Provider<*>,
    val filteredDataSourceProvider: Provider<*>,
    val downloadManagerProvider: Provider<*>,
    val sessionDataRepositoryProvider: Provider<*>,
    val favoritesRepositoryProvider: Provider<*>,
    val catalogRepositoryProvider: Provider<*>,
    val dvcClientProvider: Provider<*>
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any = LibraryViewModel(
        allDataSourceProvider.get() as LibraryAllDataSourceFactory,
        filteredDataSourceProvider.get() as LibraryFilteredDataSourceFactory,
        downloadManagerProvider.get() as DownloadManager,
        sessionDataRepositoryProvider.get() as SessionDataRepository,
        favoritesRepositoryProvider.get() as OGUserFavoritesRepository,
        catalogRepositoryProvider.get() as OGCatalogRepository,
        dvcClientProvider.get() as DevCycleClient
    )
}

package app.di

import app.data.SessionDataDao
import com.google.android.exoplayer2.upstream.cache.Cache
import com.telvora.session.features.activity_info.ActivityInfoViewModel
import com.telvora.session.viewmodel.SessionViewModel
import dagger.internal.Factory
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.services.factory.SessionDataHolder
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.viewmodels.SessionV2ViewModel
import javax.inject.Provider

/**
 * Builds a new SessionV2ViewModel on every get(), from eight providers in its constructor's order
 * (session view model, activity info view model, catalog and session data repositories, download
 * cache, session data DAO, session data holder, file writer).
 */
class SessionV2ViewModelFactory<T>(
    val sessionViewModelProvider: Provider<*>,
    val activityInfoViewModelProvider: Provider<*>,
    val catalogRepositoryProvider: Provider<*>,
    val sessionDataRepositoryProvider: Provider<*>,
    val downloadCacheProvider: Provider<*>,
    val sessionDataDaoProvider: Provider<*>,
    val sessionDataHolderProvider: Provider<*>,
    val fileStreamWriterProvider: Provider<*>
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any = SessionV2ViewModel(
        sessionViewModelProvider.get() as SessionViewModel,
        activityInfoViewModelProvider.get() as ActivityInfoViewModel,
        catalogRepositoryProvider.get() as OGCatalogRepository,
        sessionDataRepositoryProvider.get() as SessionDataRepository,
        downloadCacheProvider.get() as Cache,
        sessionDataDaoProvider.get() as SessionDataDao,
        sessionDataHolderProvider.get() as SessionDataHolder,
        fileStreamWriterProvider.get() as FileStreamWriter
    )
}

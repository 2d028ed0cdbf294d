package app.di

import app.data.SessionDataDao
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telvora.session.features.activity_info.ActivityInfoViewModel
import com.telvora.session.viewmodel.SessionViewModel
import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.services.factory.SessionDataHolder
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.viewmodels.SessionV2ViewModel

/**
 * Builds a new SessionV2ViewModel on every get(), from eight providers in its constructor's order.
 */
class SessionV2ViewModelFactory(
    val sessionViewModelProvider: Provider<*>,
    val activityInfoViewModelProvider: Provider<*>,
    val catalogRepositoryProvider: Provider<*>,
    val sessionDataRepositoryProvider: Provider<*>,
    val downloadCacheProvider: Provider<*>,
    val sessionDataDaoProvider: Provider<*>,
    val sessionDataHolderProvider: Provider<*>,
    val fileStreamWriterProvider: Provider<*>
) : Factory<Any> {

    override fun get(): Any = SessionV2ViewModel(
        sessionViewModelProvider.get() as SessionViewModel,
        activityInfoViewModelProvider.get() as ActivityInfoViewModel,
        catalogRepositoryProvider.get() as OGCatalogRepository,
        sessionDataRepositoryProvider.get() as SessionDataRepository,
        downloadCacheProvider.get() as SimpleCache,
        sessionDataDaoProvider.get() as SessionDataDao,
        sessionDataHolderProvider.get() as SessionDataHolder,
        fileStreamWriterProvider.get() as FileStreamWriter
    )
}

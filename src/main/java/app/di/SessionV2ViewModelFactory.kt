package app.di

import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new SessionV2ViewModel on every get(), from eight providers in its constructor's order
 * (session view model, activity info view model, catalog and session data repositories, download
 * cache, session data DAO, session data holder, file writer). It is built by name until it joins
 * the build.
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

    private fun build(): Any = constructByName(
        "life.ongo.android.app.viewmodels.SessionV2ViewModel",
        sessionViewModelProvider.get(),
        activityInfoViewModelProvider.get(),
        catalogRepositoryProvider.get(),
        sessionDataRepositoryProvider.get(),
        downloadCacheProvider.get(),
        sessionDataDaoProvider.get(),
        sessionDataHolderProvider.get(),
        fileStreamWriterProvider.get()
    )
}

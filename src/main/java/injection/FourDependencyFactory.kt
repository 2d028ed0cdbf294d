package injection

import com.google.android.exoplayer2.upstream.cache.Cache
import com.telvora.session.viewmodel.SessionViewModel
import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.viewmodels.MediaSessionViewModel

/**
 * Builds a new MediaSessionViewModel (session view model, catalog repository, download cache, file
 * writer) on every get(); AppComponent asks for switchId 1 only.
 */
class FourDependencyFactory<T>(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any = MediaSessionViewModel(
        first.get() as SessionViewModel,
        second.get() as OGCatalogRepository,
        third.get() as Cache,
        fourth.get() as FileStreamWriter
    )
}

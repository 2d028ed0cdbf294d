package injection

import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.telvora.session.viewmodel.SessionViewModel
import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.repositories.OGCatalogRepository
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.viewmodels.MediaSessionViewModel

/**
 * Builds a new MediaSessionViewModel on every get(); AppComponent asks for switchId 1 only.
 */
class FourDependencyFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val third: Provider<*>,
    val fourth: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any = MediaSessionViewModel(first.get() as SessionViewModel, second.get() as OGCatalogRepository,
        third.get() as SimpleCache, fourth.get() as FileStreamWriter)
}

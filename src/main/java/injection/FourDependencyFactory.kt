package injection

import app.di.constructByName
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Builds a new MediaSessionViewModel (session view model, catalog repository, download cache, file
 * writer) on every get(); AppComponent asks for switchId 1 only. It is built by name until it
 * joins the build.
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

    private fun build(): Any = constructByName("life.ongo.android.app.viewmodels.MediaSessionViewModel",
        first.get(), second.get(), third.get(), fourth.get())
}

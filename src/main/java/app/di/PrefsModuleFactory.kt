package app.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import prefs.PrefsUtil

/**
 * Supplies the PrefsUtil the graph shares (AppComponent.cryptoProvider) from the unscoped PrefsUtil
 * factory. AppComponent asks for switchId 2 only.
 */
class PrefsModuleFactory<T>(
    val module: AppModule,
    val prefsProvider: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        val prefs = prefsProvider.get() as PrefsUtil
        Preconditions.checkNotNullFromProvides(prefs)
        return prefs
    }
}

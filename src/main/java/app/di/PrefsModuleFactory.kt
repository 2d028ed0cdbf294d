package app.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import prefs.PrefsUtil

/**
 * Supplies the PrefsUtil the graph shares (AppComponent.cryptoProvider) from the unscoped PrefsUtil
 * factory. AppComponent asks for switchId 2 only.
 */
class PrefsModuleFactory(
    val module: AppModule,
    val prefsProvider: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any {
        val prefs = prefsProvider.get() as PrefsUtil
        Preconditions.checkNotNullFromProvides(prefs)
        return prefs
    }
}

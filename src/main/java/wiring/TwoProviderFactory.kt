package wiring

import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.viewmodels.ProfileSettingsViewModel
import life.ongo.android.app.viewmodels.ProfileViewModel

/**
 * Builds a new ProfileSettingsViewModel on every get(); AppComponent asks for switchId 1 only.
 */
class TwoProviderFactory<T>(
    val first: Provider<*>,
    val second: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any = ProfileSettingsViewModel(first.get() as OGSyncManager, second.get() as ProfileViewModel)
}

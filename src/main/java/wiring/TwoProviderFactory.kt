package wiring

import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.viewmodels.ProfileSettingsViewModel
import life.ongo.android.app.viewmodels.ProfileViewModel

/**
 * Builds a new ProfileSettingsViewModel on every get(); AppComponent asks for switchId 1 only.
 */
class TwoProviderFactory(
    val first: Provider<*>,
    val second: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any = ProfileSettingsViewModel(first.get() as OGSyncManager, second.get() as ProfileViewModel)
}

package injection

import android.content.Context
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.viewmodel.SessionViewModel
import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.fragments.sessionv2.feedback.SessionFeedbackViewModel
import life.ongo.android.app.repositories.OGHealthDataRepository
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.services.factory.SessionDataHolder
import life.ongo.android.app.services.retrofit.SessionApi
import life.ongo.android.app.services.retrofit.UserService
import life.ongo.android.app.utils.RunTrackerSaver
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.utils.support.OGSupportUtil
import life.ongo.android.app.viewmodels.FacebookMigrationViewModel
import life.ongo.android.app.viewmodels.MeasurementsInputViewModel
import life.ongo.android.app.viewmodels.PlayerViewModel
import life.ongo.android.app.viewmodels.SettingDeleteAccountViewModel

/**
 * Builds a new object from one provider on every get(); switchId picks the type. Id 5 (the support
 * util) takes the context provider but needs nothing from it.
 */
class OneProviderFactory<T>(
    val provider: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        return when (switchId) {
            1 -> ListViewModel(provider.get() as SessionViewModel)
            2 -> SessionFeedbackViewModel(provider.get() as SessionDataRepository)
            3 -> SessionDataHolder(provider.get() as SessionApi)
            4 -> RunTrackerSaver(provider.get() as FileStreamWriter)
            5 -> OGSupportUtil()
            6 -> FacebookMigrationViewModel(provider.get() as UserService)
            7 -> MeasurementsInputViewModel(provider.get() as OGHealthDataRepository)
            8 -> PlayerViewModel(provider.get() as Context)
            else -> SettingDeleteAccountViewModel(provider.get() as UserService)
        }
    }
}

package provision

import android.content.Context
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel
import com.telvora.session.viewmodel.NodeViewModelFactory
import com.telvora.session.viewmodel.SessionViewModel
import dagger.internal.Factory
import javax.inject.Provider
import life.ongo.android.app.managers.OGPaymentManager
import life.ongo.android.app.managers.ReviewPromptManager
import life.ongo.android.app.managers.OGSessionManager
import life.ongo.android.app.repositories.OGTrackVariableRepository
import life.ongo.android.app.services.retrofit.HomeApi
import life.ongo.android.app.services.retrofit.UserService
import life.ongo.android.app.utils.OGConditionUtil
import life.ongo.android.app.utils.file.FileHandle
import life.ongo.android.app.utils.file.FileStreamWriter
import life.ongo.android.app.viewmodels.CommunityPermissionViewModel
import life.ongo.android.app.viewmodels.MacroCalculatorViewModel
import life.ongo.android.app.viewmodels.PaymentViewModel

import life.ongo.android.app.viewmodels.PlaybackPositionViewModel

/**
 * Builds a new object from one provider on every get(); switchId picks the type, and the provider
 * must yield what that type's constructor takes.
 */
class SingleProviderFactory<T>(
    val provider: Provider<*>,
    val switchId: Int
) : Factory<T> {

    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        val value = provider.get()
        return when (switchId) {
            1 -> ImmersiveSessionViewModel(value as SessionViewModel)
            2 -> SessionViewModel(value as NodeViewModelFactory)
            3 -> ReviewPromptManager(value as Context)
            4 -> OGConditionUtil(value as OGTrackVariableRepository)
            5 -> FileStreamWriter(value as FileHandle)
            6 -> CommunityPermissionViewModel(value as UserService)
            7 -> MacroCalculatorViewModel(value as HomeApi)
            8 -> PaymentViewModel(value as OGPaymentManager)
            else -> PlaybackPositionViewModel(value as OGSessionManager)
        }
    }
}

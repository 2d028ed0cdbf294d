package app.di

import android.content.Context
import com.google.crypto.tink.internal.v_2
import media.DatabaseProvider
import app.provider.Provider
import support.SupportUtil

class SwitchingProviderDatabase(
    val module: AppModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.b_2<Any> {

    /**
     * With switchId 0 the provider must supply a Context. With any other id it must supply
     * SupportUtil.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                return DatabaseProvider(provider.get() as Context)
            }
            else -> {
                val supportUtil = provider.get() as SupportUtil
                v_2.d(supportUtil)
                return supportUtil
            }
        }
    }
}

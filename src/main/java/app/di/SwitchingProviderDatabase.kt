/*
 * Dagger factory that picks its result by switchId. With 0 it builds a new ExoPlayer
 * StandaloneDatabaseProvider over the supplied Context on each call; with any other value it
 * returns the supplied OGSupportUtil unchanged.
 */
package app.di

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import javax.inject.Provider
import life.ongo.android.app.utils.support.OGSupportUtil
import dagger.internal.Preconditions

class SwitchingProviderDatabase(
    val module: AppModule,
    val provider: Provider<*>,
    val switchId: Int
) : dagger.internal.Factory<Any> {

    /**
     * With switchId 0 the provider must supply a Context. With any other id it must supply
     * OGSupportUtil.
     */
    override fun get(): Any {
        when (switchId) {
            0 -> {
                return StandaloneDatabaseProvider(provider.get() as Context)
            }
            else -> {
                val supportUtil = provider.get() as OGSupportUtil
                // Throws NullPointerException when the provider yields null, so a null never
                // reaches the injection site.
                Preconditions.checkNotNullFromProvides(supportUtil)
                return supportUtil
            }
        }
    }
}

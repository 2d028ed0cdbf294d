/*
 * Dagger factory that turns one Retrofit instance into one of four API interfaces, chosen by
 * switchId. 0 gives UserService, 1 gives SystemApi, 2 gives ProfileApi, and any other value,
 * negative ones included, gives SyncApi. The provider must supply a Retrofit, so the base URL,
 * client and converters all come from it.
 */
package app.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import life.ongo.android.app.services.retrofit.ProfileApi
import life.ongo.android.app.services.retrofit.SyncApi
import life.ongo.android.app.services.retrofit.SystemApi
import life.ongo.android.app.services.retrofit.UserService
import api.ApiModule
import javax.inject.Provider
import retrofit2.Retrofit

class SwitchingProviderService(
    val module: ApiModule,
    val retrofitProvider: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any {
        when (switchId) {
            0 -> {
                // Retrofit.create returns a new proxy on every call, and that proxy turns the
                // interface's annotated methods into HTTP calls.
                val service: UserService = (retrofitProvider.get() as Retrofit).create(UserService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            1 -> {
                val service: SystemApi = (retrofitProvider.get() as Retrofit).create(SystemApi::class.java)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            2 -> {
                val service: ProfileApi = (retrofitProvider.get() as Retrofit).create(ProfileApi::class.java)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
            else -> {
                val service: SyncApi = (retrofitProvider.get() as Retrofit).create(SyncApi::class.java)
                Preconditions.checkNotNullFromProvides(service)
                return service
            }
        }
    }
}

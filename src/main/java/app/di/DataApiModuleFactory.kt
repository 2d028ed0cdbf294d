package app.di

import api.ApiModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import life.ongo.android.app.services.retrofit.CommunityApi
import life.ongo.android.app.services.retrofit.MeasurementApi
import life.ongo.android.app.services.retrofit.SessionApi
import retrofit2.Retrofit

class DataApiModuleFactory<T>(
    val module: ApiModule,
    val retrofitProvider: Provider<*>,
    val switchId: Int
) : Factory<T> {

    /**
     * Ids 0 and 1 map to CommunityApi and MeasurementApi. Every other id returns SessionApi.
     */
    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        val retrofit = retrofitProvider.get() as Retrofit
        val service: Any = when (switchId) {
            0 -> retrofit.create(CommunityApi::class.java)
            1 -> retrofit.create(MeasurementApi::class.java)
            else -> retrofit.create(SessionApi::class.java)
        }
        Preconditions.checkNotNullFromProvides(service)
        return service
    }
}

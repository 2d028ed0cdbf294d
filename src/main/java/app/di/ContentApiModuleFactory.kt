package app.di

import api.ApiModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import life.ongo.android.app.services.retrofit.FavoritesApi
import life.ongo.android.app.services.retrofit.ResourceFileApi
import life.ongo.android.app.services.retrofit.TrackApi
import retrofit2.Retrofit

class ContentApiModuleFactory<T>(
    val module: ApiModule,
    val retrofitProvider: Provider<*>,
    val switchId: Int
) : Factory<T> {

    /**
     * Ids 0 and 1 map to TrackApi and FavoritesApi. Every other id returns ResourceFileApi.
     */
    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        val retrofit = retrofitProvider.get() as Retrofit
        val service: Any = when (switchId) {
            0 -> retrofit.create(TrackApi::class.java)
            1 -> retrofit.create(FavoritesApi::class.java)
            else -> retrofit.create(ResourceFileApi::class.java)
        }
        Preconditions.checkNotNullFromProvides(service)
        return service
    }
}

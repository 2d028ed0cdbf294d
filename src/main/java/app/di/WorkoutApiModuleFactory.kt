package app.di

import api.ApiModule
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import life.ongo.android.app.services.retrofit.HomeApi
import life.ongo.android.app.services.retrofit.SubscriptionApi
import life.ongo.android.app.services.retrofit.WorkoutRunApi
import retrofit2.Retrofit

class WorkoutApiModuleFactory<T>(
    val module: ApiModule,
    val retrofitProvider: Provider<*>,
    val switchId: Int
) : Factory<T> {

    /**
     * Ids 0 and 1 map to WorkoutRunApi and HomeApi. Every other id returns SubscriptionApi.
     */
    // Java callers use the class raw, as the generated graph does, so get() hands back any type.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = build() as T

    private fun build(): Any {
        val retrofit = retrofitProvider.get() as Retrofit
        val service: Any = when (switchId) {
            0 -> retrofit.create(WorkoutRunApi::class.java)
            1 -> retrofit.create(HomeApi::class.java)
            else -> retrofit.create(SubscriptionApi::class.java)
        }
        Preconditions.checkNotNullFromProvides(service)
        return service
    }
}

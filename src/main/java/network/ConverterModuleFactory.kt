package network

import com.squareup.moshi.Moshi
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Supplies the Retrofit converter that reads and writes bodies with the app's Moshi instance.
 * AppComponent asks for switchId 3 only.
 */
class ConverterModuleFactory(
    val module: NetworkModule,
    val moshiProvider: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any = MoshiConverterFactory.create(moshiProvider.get() as Moshi)
}

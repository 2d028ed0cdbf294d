package client

import dagger.internal.Factory
import javax.inject.Provider
import network.NetworkModule
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Supplies the Retrofit instance every API interface is created from: the base URL is the app's
 * endpoint setting, requests go through the app's OkHttp client (with its interceptors) and bodies
 * through the Moshi converter. AppComponent asks for switchId 21 only.
 *
 * apiUrlProvider supplies the endpoint: the encrypted `appPrefs` value `endpoint`, which PrefsUtil
 * reads as getApiUrl(); until PrefsUtil joins the build the provider hands the URL itself.
 */
class ClientModuleFactory(
    val module: NetworkModule,
    val clientProvider: Provider<*>,
    val converterProvider: Provider<*>,
    val apiUrlProvider: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any = Retrofit.Builder()
        .baseUrl(apiUrlProvider.get() as String)
        .client(clientProvider.get() as OkHttpClient)
        .addConverterFactory(converterProvider.get() as Converter.Factory)
        .build()
}

package client

import dagger.internal.Factory
import javax.inject.Provider
import network.NetworkModule
import okhttp3.OkHttpClient
import prefs.PrefsUtil
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Supplies the Retrofit instance every API interface is created from: the base URL is the app's
 * endpoint setting, requests go through the app's OkHttp client (with its interceptors) and bodies
 * through the Moshi converter. AppComponent asks for switchId 21 only.
 *
 * prefsProvider supplies PrefsUtil, whose getApiUrl() reads the endpoint: the encrypted `appPrefs`
 * value `endpoint`.
 */
class ClientModuleFactory(
    val module: NetworkModule,
    val clientProvider: Provider<*>,
    val converterProvider: Provider<*>,
    val prefsProvider: Provider<*>,
    val switchId: Int
) : Factory<Any> {

    override fun get(): Any = Retrofit.Builder()
        .baseUrl((prefsProvider.get() as PrefsUtil).getApiUrl())
        .client(clientProvider.get() as OkHttpClient)
        .addConverterFactory(converterProvider.get() as Converter.Factory)
        .build()
}

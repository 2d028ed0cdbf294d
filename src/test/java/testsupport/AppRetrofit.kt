package testsupport

import backend.BackendServer
import client.ClientModuleFactory
import javax.inject.Provider
import life.ongo.android.app.interceptors.ClientVersionInterceptor
import network.ConverterModuleFactory
import network.NetworkModule
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import prefs.PrefsUtil
import retrofit2.Retrofit
import serialization.SerializationModuleFactory

/**
 * The Retrofit instance the app's own network module code builds (its Moshi, converter and client factories),
 * pointed at the backend replacement. ApiInterceptor, which adds the signed-in token, joins the client with
 * AuthUtil; until then the token the caller holds is added here.
 */
fun appRetrofit(backend: BackendServer, token: () -> String?): Retrofit {
    val module = NetworkModule()
    val moshi = SerializationModuleFactory(module, 15)
    val converter = ConverterModuleFactory(module, moshi, 3)
    val client = Provider {
        OkHttpClient.Builder().addInterceptor(ClientVersionInterceptor(RuntimeEnvironment.getApplication()))
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(token()?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request)
            }.build()
    }
    // The base URL is the app's endpoint setting, read through PrefsUtil.
    PrefsUtil.getEncryptedPrefs("appPrefs").edit().putString("endpoint", backend.url()).commit()
    return ClientModuleFactory(module, client, converter, Provider { PrefsUtil() }, 21).get() as Retrofit
}

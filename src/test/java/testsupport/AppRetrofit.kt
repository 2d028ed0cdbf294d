package testsupport

import backend.BackendServer
import client.ClientModuleFactory
import javax.inject.Provider
import app.ongo.di.ProvidersFactory
import network.ConverterModuleFactory
import network.NetworkModule
import org.robolectric.RuntimeEnvironment
import prefs.PrefsUtil
import retrofit2.Retrofit
import serialization.SerializationModuleFactory

/**
 * The Retrofit instance the app's own network module code builds (its Moshi, converter, and the OkHttp client
 * with the app's interceptors, which add the signed-in token AuthUtil holds), pointed at the backend replacement.
 */
fun appRetrofit(backend: BackendServer): Retrofit {
    val module = NetworkModule()
    val moshi = SerializationModuleFactory(module, 15)
    val converter = ConverterModuleFactory(module, moshi, 3)
    val client = ProvidersFactory(module, Provider { RuntimeEnvironment.getApplication() }, 3)
    // The base URL is the app's endpoint setting, read through PrefsUtil.
    PrefsUtil.getEncryptedPrefs("appPrefs").edit().putString("endpoint", backend.url()).commit()
    return ClientModuleFactory(module, client, converter, Provider { PrefsUtil() }, 21).get() as Retrofit
}

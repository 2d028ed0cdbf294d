package client

import backend.BackendServer
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.interceptors.ClientVersionInterceptor
import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.services.retrofit.AuthSignupBody
import life.ongo.android.app.services.retrofit.UserService
import network.ConverterModuleFactory
import network.NetworkModule
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import serialization.SerializationModuleFactory

/**
 * The app's UserService, created from the Retrofit instance the app's network module builds, against
 * the backend replacement: the base of logging in (job 2) and signing up (job 3).
 */
@RunWith(RobolectricTestRunner::class)
class ClientModuleFactoryTest {
    private lateinit var backend: BackendServer
    private lateinit var users: UserService

    @Before
    fun start() {
        backend = BackendServer().start()
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule()
        val moshi = SerializationModuleFactory(module, 15)
        val converter = ConverterModuleFactory(module, moshi, 3)
        val client = Provider { OkHttpClient.Builder().addInterceptor(ClientVersionInterceptor(context)).build() }
        val retrofit = ClientModuleFactory(module, client, converter, Provider { backend.url() }, 21).get() as Retrofit
        users = retrofit.create(UserService::class.java)
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun aSignedUpAccountLogsInWithItsPassword() = runBlocking {
        val signup = users.signup(AuthSignupBody("Ada", "Runner", "ada@example.org", "s3cret-pass"))
        val login = users.login(AuthLoginBody("ada@example.org", "s3cret-pass"))

        assertEquals(signup.user!!.objectId, login.user!!.objectId)
        assertEquals("Ada", login.user!!.firstName)
        assertEquals("community-ongo", login.communityMember!!.communityId)
        assertNotEquals(signup.token, login.token)
        // Every call carries the app's User-Agent.
        assertEquals("vendorapp/v1.74.2 #1784", backend.store.requests.last().header("User-Agent"))
    }

    @Test
    fun aWrongPasswordIsRefused() = runBlocking {
        users.signup(AuthSignupBody("Ada", "Runner", "ada@example.org", "s3cret-pass"))

        val error = assertThrows(HttpException::class.java) {
            runBlocking { users.login(AuthLoginBody("ada@example.org", "wrong")) }
        }
        assertEquals(401, error.code())
    }
}

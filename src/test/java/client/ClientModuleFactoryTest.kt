package client

import backend.BackendServer
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.interceptors.ClientVersionInterceptor
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.services.retrofit.AuthEmailBody
import life.ongo.android.app.services.retrofit.AuthSignupBody
import life.ongo.android.app.services.retrofit.EmailLoginBody
import life.ongo.android.app.services.retrofit.TrackApi
import life.ongo.android.app.services.retrofit.UserService
import network.ConverterModuleFactory
import network.NetworkModule
import okhttp3.OkHttpClient
import prefs.PrefsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Retrofit
import serialization.SerializationModuleFactory

/**
 * The app's API interfaces, created from the Retrofit instance the app's network module builds, against
 * the backend replacement: the base of logging in (job 2), signing up (job 3), browsing the library
 * (job 20) and loading a program (jobs 23 and 29).
 */
@RunWith(RobolectricTestRunner::class)
class ClientModuleFactoryTest {
    private lateinit var backend: BackendServer
    private lateinit var users: UserService
    private lateinit var catalog: TrackApi
    private var token: String? = null

    @Before
    fun start() {
        backend = BackendServer().start()
        val context = RuntimeEnvironment.getApplication()
        val module = NetworkModule()
        val moshi = SerializationModuleFactory(module, 15)
        val converter = ConverterModuleFactory(module, moshi, 3)
        // ApiInterceptor, which adds the signed-in token, joins the client with AuthUtil; until then the
        // token is added here.
        val client = Provider {
            OkHttpClient.Builder().addInterceptor(ClientVersionInterceptor(context))
                .addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(token?.let { request.newBuilder().header("Authorization", "Bearer $it").build() } ?: request)
                }.build()
        }
        // The base URL is the app's endpoint setting, read through PrefsUtil.
        PrefsUtil.getEncryptedPrefs("appPrefs").edit().putString("endpoint", backend.url()).commit()
        val retrofit = ClientModuleFactory(module, client, converter, Provider { PrefsUtil() }, 21).get() as Retrofit
        users = retrofit.create(UserService::class.java)
        catalog = retrofit.create(TrackApi::class.java)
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

    @Test
    fun anEmailSignupLogsInWithTheCodeFromTheEmail() = runBlocking {
        assertTrue(users.emailSignup(AuthSignupBody("Bo", "Walker", "bo@example.org")).isSuccessful)
        assertTrue(users.requestEmailCode(AuthEmailBody("bo@example.org")).isSuccessful)

        assertEquals(401, users.exchangeCodeForToken(EmailLoginBody("bo@example.org", "not-the-code")).code())
        val login = users.exchangeCodeForToken(EmailLoginBody("bo@example.org", backend.emailCode("bo@example.org")))
        assertEquals("bo@example.org", login.body()!!.user!!.email)
    }

    @Test
    fun theLibraryPagesThroughTheCatalog() = runBlocking {
        val login = users.signup(AuthSignupBody("Ada", "Runner", "ada@example.org", "s3cret-pass"))
        token = login.token

        val pages = (1..3).map { page ->
            catalog.libraryAll(login.community!!.objectId, page = page).map { it.toLibraryCatalogItem() }
        }

        assertEquals(listOf(5, 2, 0), pages.map { it.size })
        assertEquals("Couch to 5K", pages[0][0].item!!.title)
        assertEquals(OGCatalogItemType.Program, pages[0][0].item!!.type)
        assertEquals(OGCatalogItemType.Single, pages[1][1].item!!.type)
        assertEquals(listOf("Running", "Beginner"), pages[0][0].item!!.tags!!.map { it.name })
    }

    @Test
    fun aProgramDownloadsWithItsPacksSessionsAndElements() = runBlocking {
        token = users.signup(AuthSignupBody("Ada", "Runner", "ada@example.org", "s3cret-pass")).token

        val track = catalog.downloadTrack("track-c25k")

        assertEquals(9, track.sessions.size)
        val first = track.sessions.first()
        assertEquals("Week 1 Day 1", first.title)
        // A single requirement object is read as a one-item list.
        assertEquals("Running shoes", first.requirements!!.single()!!.description)
        assertEquals(300.0, first.elements!!.first().content!!.duration)
    }
}

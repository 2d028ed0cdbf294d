package client

import backend.BackendServer
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.services.retrofit.AuthEmailBody
import life.ongo.android.app.services.retrofit.AuthSignupBody
import life.ongo.android.app.services.retrofit.EmailLoginBody
import life.ongo.android.app.services.retrofit.TrackApi
import life.ongo.android.app.services.retrofit.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import life.ongo.android.app.utils.AuthUtil
import testsupport.appRetrofit

/**
 * The app's API interfaces, created from the Retrofit instance the app's network module builds, against
 * the backend replacement: the base of logging in, signing up and loading a program.
 * Browsing the library is in RepositoriesTest, through OGCatalogRepository.
 */
@RunWith(RobolectricTestRunner::class)
class ClientModuleFactoryTest {
    private lateinit var backend: BackendServer
    private lateinit var users: UserService
    private lateinit var catalog: TrackApi

    @Before
    fun start() {
        backend = BackendServer().start()
        AuthUtil.authToken = null
        val retrofit = appRetrofit(backend)
        users = retrofit.create(UserService::class.java)
        catalog = retrofit.create(TrackApi::class.java)
    }

    @After
    fun stop() {
        AuthUtil.authToken = null
        backend.stop()
    }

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
    fun aProgramDownloadsWithItsPacksSessionsAndElements() = runBlocking {
        // Signed in as the app is after logging in: its interceptor adds the token AuthUtil holds.
        AuthUtil.authToken = users.signup(AuthSignupBody("Ada", "Runner", "ada@example.org", "s3cret-pass")).token

        val track = catalog.downloadTrack("track-c25k")

        assertEquals(9, track.sessions.size)
        val first = track.sessions.first()
        assertEquals("Week 1 Day 1", first.title)
        // A single requirement object is read as a one-item list.
        assertEquals("Running shoes", first.requirements!!.single()!!.description)
        assertEquals(300.0, first.elements!!.first().content!!.duration)
    }
}

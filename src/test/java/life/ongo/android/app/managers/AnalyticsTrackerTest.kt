package life.ongo.android.app.managers

import android.content.res.Resources
import androidx.fragment.app.FragmentActivity
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlinx.coroutines.runBlocking
import life.ongo.android.app.AppDependencies
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.fragments.onboarding.OnboardingLandingFragment
import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.utils.AuthUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.nextStartedActivity
import testsupport.signUp
import testsupport.startActivity

/**
 * Analytics: with the RudderStack keys a release build carries, the start sets up its
 * client, and AnalyticsTracker's events and screens, and the signed-in user, reach it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class, AnalyticsTrackerTest.AnalyticsKeys::class])
class AnalyticsTrackerTest {
    @get:Rule
    val backend = AppBackend()

    /** The app's resources, with the RudderStack write key and data plane address set. */
    @Implements(Resources::class)
    class AnalyticsKeys : ShadowResources() {
        @RealObject
        private lateinit var resources: Resources

        @Implementation
        protected fun getText(id: Int): CharSequence = when (id) {
            R.string.rudderstack_write_key -> "write-key"
            R.string.rudderstack_data_plane_url -> "https://data-plane.example"
            else -> reflector(Text::class.java, resources).getText(id)
        }

        @ForType(Resources::class)
        interface Text {
            @Direct
            fun getText(id: Int): CharSequence
        }
    }

    @After
    fun forgetClient() {
        AnalyticsTracker.rudderEnabled = false
        AnalyticsTracker.rudderClient = null
    }

    @Test
    fun eventsScreensAndTheSignedInUserReachTheClientTheStartSetUp() {
        backend.server.signUp("ada@example.org", "s3cret-pass")
        val app = RuntimeEnvironment.getApplication()
        awaitAutoLogin()
        val client = AnalyticsTracker.rudderClient!!
        assertEquals("write-key", client.writeKey)

        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        awaitScreen(startActivity(nextStartedActivity(app)!!) as FragmentActivity, OnboardingLandingFragment::class.java)
        assertTrue(client.events.contains("app-opened" to emptyMap<String, Any?>()))
        assertTrue(client.events.contains("screen-viewed" to mapOf("screen" to "splash")))

        val authUtil = (OGApplication.ogComponent.mainViewModelFactory.get() as AppDependencies).authUtil
        runBlocking { authUtil.login(AuthLoginBody("ada@example.org", "s3cret-pass")) }
        assertTrue(client.events.contains("user-login" to mapOf("provider" to "local")))
        assertEquals(AuthUtil.userId, client.traits!!.id)
    }
}

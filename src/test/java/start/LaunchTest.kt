package start

import android.content.Intent
import android.os.Looper
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import backend.BackendServer
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.activities.AccountSetupActivity
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.activities.OnboardingActivity
import life.ongo.android.app.utils.UnitConversionUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.PrefsUtil
import testsupport.DeviceSettings
import testsupport.StoredSettingsApplication
import testsupport.awaitAutoLogin
import testsupport.awaitQuiet
import testsupport.nextStartedActivity
import testsupport.startActivity

/**
 * The app's launch from its launcher (OGApplication, then MainActivity) against the backend
 * replacement: a first launch while logged out, and a launch with stored credentials that
 * auto-login signs in with.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class])
class LaunchTest {
    private lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        backend = BackendServer().start()
        DeviceSettings.endpoint = backend.url()
    }

    @After
    fun stopBackend() {
        awaitAutoLogin()
        awaitQuiet(backend)
        DeviceSettings.endpoint = null
        DeviceSettings.email = null
        DeviceSettings.password = null
        backend.stop()
    }

    /** Starts the launcher activity and returns the intent of the activity it starts next. */
    private fun launchIntent(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        return nextStartedActivity(app)
    }

    /** Starts the launcher activity and returns the component of the activity it starts next. */
    private fun launch(): String? = launchIntent()?.component?.className

    /** An account at the backend, with the community goal and experience level given. */
    private fun account(email: String, goal: String?, exp: String?) {
        val http = OkHttpClient()
        val json = "application/json".toMediaType()
        val signup = JSONObject().put("firstName", "Ada").put("lastName", "Runner").put("email", email).put("password", "s3cret-pass")
        val token = http.newCall(Request.Builder().url(backend.url() + "api/users/signup").post(signup.toString().toRequestBody(json)).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        val setup = JSONObject().put("goal", goal ?: JSONObject.NULL).put("exp", exp ?: JSONObject.NULL)
        http.newCall(Request.Builder().url(backend.url() + "api/community/account").header("Authorization", "Bearer $token")
            .post(setup.toString().toRequestBody(json)).build()).execute().close()
        DeviceSettings.email = email
        DeviceSettings.password = "s3cret-pass"
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun aFirstLaunchInTheUsUsesImperialUnitsAndOpensOnboarding() {
        val next = launch()

        assertEquals(UnitMeasurementSystem.Imperial, UnitConversionUtil.currentSystem)
        assertFalse(PrefsUtil.getPrefs("appPrefs").getBoolean("firstAppLaunch", true))
        assertEquals(OnboardingActivity::class.java.name, next)
    }

    @Test
    @Config(qualifiers = "de-rDE")
    fun aFirstLaunchOutsideTheUsUsesMetricUnits() {
        RuntimeEnvironment.getApplication()

        assertEquals(UnitMeasurementSystem.Metric, UnitConversionUtil.currentSystem)
        assertEquals("Metric", PrefsUtil.getPrefs("appPrefs").getString("unitSystem", null))
    }

    @Test
    fun storedCredentialsLogInAndOpenTheMainShell() {
        account("ada@example.org", goal = "strength", exp = "beginner")

        val next = launchIntent()!!
        assertEquals(1, backend.store.requests.count { it.path == "/auth/local/login" })

        // The main shell starts: its onCreate runs through (navigation, toolbar, status checks)
        // and it shows its start screen.
        val shell = startActivity(next) as OGActivity
        assertEquals(R.id.homeFragment, shell.navController.currentDestination?.id)
    }

    @Test
    fun aMemberWithoutAGoalIsSentToAccountSetup() {
        account("bea@example.org", goal = null, exp = "beginner")

        assertEquals(AccountSetupActivity::class.java.name, launch())
    }
}

package life.ongo.android.app.fragments.settings

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.preference.ListPreference
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.activities.OnboardingActivity
import life.ongo.android.app.fragments.onboarding.OnboardingLandingFragment
import life.ongo.android.app.models.local.auth.OGAuthState
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.UnitConversionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.PrefsUtil
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.nextStartedActivity
import testsupport.startActivity
import testsupport.startAppAgain
import testsupport.StoredSettingsApplication
import testsupport.nextStartedComponent

/** Settings reached from the profile tab: units and logging out. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SettingsTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun theUnitSettingChangesHowADistanceIsShown() {
        backend.signInMember()
        val shell = openShell()
        val units = shell.open(R.id.unitSettingsFragment, UnitSettingsFragment::class.java)
        // A first launch in the US locale starts on imperial units.
        val before = UnitConversionUtil.formatDistance(5000.0, false)

        val choice = units.findPreference<ListPreference>("unitSystem")!!
        units.awaitRows()
        // The row offers the systems in the app's drawer (OGListPreference); the member picks metric.
        units.click("unitSystem")
        val systems = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.dialogBottomComunityRecyclerOption)
        testsupport.waitFor("the unit systems") { systems.childCount == 2 }
        systems.getChildAt(units.resources.getStringArray(R.array.settings_unit_system_values).indexOf("Metric")).performClick()

        assertEquals("Metric", choice.summary)
        assertEquals("3.11 mi", before)
        assertEquals("5.00 km", UnitConversionUtil.formatDistance(5000.0, false))
        assertEquals("Metric", PrefsUtil.getPrefs("appPrefs").getString("unitSystem", null))
    }

    @Test
    fun loggingOutClearsTheStoredCredentialsAndOpensOnboarding() {
        backend.signInMember()
        val shell = openShell()
        val settings = shell.openSettings()
        settings.awaitRows()

        settings.click("logout")

        assertEquals(OnboardingActivity::class.java.name, nextStartedComponent(RuntimeEnvironment.getApplication()))
        assertNull(PrefsUtil.getEncryptedPrefs("auth").getString("password", null))
        assertNull(AuthUtil.authToken)

        // The next start of the app stays logged out: no call carries a token of the signed-in
        // member, and the launcher opens onboarding on its landing screen.
        val tokens = backend.server.store.requests.mapNotNull { it.header("Authorization") }.toSet() - "Bearer null"
        DeviceSettings.email = null
        DeviceSettings.password = null
        val restartedAt = backend.server.store.requests.size
        startAppAgain()
        awaitAutoLogin()
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        val next = nextStartedActivity(app)!!
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
        awaitScreen(startActivity(next) as OnboardingActivity, OnboardingLandingFragment::class.java)
        assertEquals(OGAuthState.LOGGED_OUT, AuthUtil.authState.value)
        assertTrue(backend.server.store.requests.drop(restartedAt).none { it.header("Authorization") in tokens })
    }
}

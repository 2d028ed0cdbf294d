package life.ongo.android.app.fragments.settings

import android.net.ConnectivityManager
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.fragments.community.CommunitySelectorFragment
import life.ongo.android.app.fragments.library.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import testsupport.awaitQuiet
import testsupport.nextStartedActivity
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.fragment.app.Fragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import androidx.navigation.NavDirections
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.activities.OGActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testsupport.AppBackend
import testsupport.DeviceSettings
import testsupport.awaitAutoLogin
import testsupport.awaitScreen
import testsupport.idleMainLooper
import testsupport.signUp
import testsupport.waitFor

const val MEMBER_EMAIL = "ada@example.org"
const val MEMBER_PASSWORD = "s3cret-pass"

/** A member with an account at the backend replacement, signed in on this device by auto-login. */
fun AppBackend.signInMember() {
    server.signUp(MEMBER_EMAIL, MEMBER_PASSWORD, goal = "strength", exp = "beginner")
    DeviceSettings.email = MEMBER_EMAIL
    DeviceSettings.password = MEMBER_PASSWORD
    RuntimeEnvironment.getApplication()
    deviceIsOnline()
    awaitAutoLogin()
}

/**
 * The device's network as a phone on a working connection reports it (validated internet), so
 * work the app queues on a connected network runs.
 */
fun deviceIsOnline() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}

/** The controllers of the shells [openShell] opened, to end one as a device does. */
private val shells = WeakHashMap<OGActivity, ActivityController<OGActivity>>()

/** The main shell, opened as the launcher opens it for a signed-in member. */
fun openShell(): OGActivity = Robolectric.buildActivity(OGActivity::class.java).setup().also { shells[it.get()] = it }.get().also { idleMainLooper() }

/** Navigates the shell's controller to a destination and waits for its screen. */
fun <T : Fragment> OGActivity.open(destination: Int, type: Class<T>): T {
    navController.navigate(destination)
    return awaitScreen(this, type)
}

/** The screens and dialogs the shell's navigation host holds now. */
fun navHostChildren(shell: OGActivity): List<Fragment> =
    shell.supportFragmentManager.fragments.filterIsInstance<androidx.navigation.fragment.NavHostFragment>().single().childFragmentManager.fragments

/** Clicks a preference of a settings screen as a tap on its row would. */
fun PreferenceFragmentCompat.click(key: String) {
    val preference = findPreference<Preference>(key) ?: throw AssertionError("No preference $key")
    preference.performClick()
    idleMainLooper()
}

/** Waits until a preference list has laid out its rows (so clicks reach a bound preference). */
fun PreferenceFragmentCompat.awaitRows() = waitFor("the settings rows") { (listView as RecyclerView).childCount > 0 }

/** Opens the bottom navigation's profile tab and waits for the member's profile. */
fun OGActivity.openProfileTab(): life.ongo.android.app.fragments.profile.ProfileFragment {
    findViewById<android.view.View>(app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.id.profileFragment).performClick()
    return awaitScreen(this, life.ongo.android.app.fragments.profile.ProfileFragment::class.java)
}

/** Opens the settings as a member does: the profile tab, then its menu's settings. */
fun OGActivity.openSettings(): OGSettingsFragment {
    openProfileTab().onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R.id.menuProfileSettings))
    return awaitScreen(this, OGSettingsFragment::class.java)
}

/**
 * Switches to another of the member's communities as a member does: the settings' "Switch
 * community", then its row. The app relaunches from its launcher activity, which opens the main
 * shell again for the signed-in member; that shell.
 */
fun OGActivity.switchCommunity(backend: AppBackend, name: String): OGActivity {
    // What the shell started (its sign-in refresh, the tab's loads) is answered first.
    awaitQuiet(backend.server)
    val settings = openSettings()
    settings.awaitRows()
    settings.click("switch_community")
    val list = awaitScreen(this, CommunitySelectorFragment::class.java).binding.listView
    waitFor("the member's communities") { texts(list).contains(name) }
    (0 until list.childCount).map { list.getChildAt(it) }
        .first { row -> row is ViewGroup && (0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text == name } }
        .performClick()

    val app = RuntimeEnvironment.getApplication()
    val relaunch = nextStartedActivity(app) ?: throw AssertionError("The app did not relaunch")
    assertEquals(MainActivity::class.java.name, relaunch.component?.className)
    // The shell finished itself; a device then destroys it.
    assertTrue(isFinishing)
    shells.remove(this)?.pause()?.stop()?.destroy()
    // (testsupport's: the activity's own startActivity would ask the app to start it.)
    testsupport.startActivity(relaunch)
    val shell = nextStartedActivity(app) ?: throw AssertionError("The relaunched app opened no screen")
    return testsupport.startActivity(shell) as OGActivity
}

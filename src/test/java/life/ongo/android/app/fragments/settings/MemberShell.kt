package life.ongo.android.app.fragments.settings

import android.net.ConnectivityManager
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

/** The main shell, opened as the launcher opens it for a signed-in member. */
fun openShell(): OGActivity = Robolectric.buildActivity(OGActivity::class.java).setup().get().also { idleMainLooper() }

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

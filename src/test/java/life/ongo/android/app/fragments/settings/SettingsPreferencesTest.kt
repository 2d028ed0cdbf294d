package life.ongo.android.app.fragments.settings

import androidx.preference.ListPreference
import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import prefs.PrefsUtil
import testsupport.AppBackend
import testsupport.StoredSettingsApplication
import testsupport.waitFor

/**
 * Notification preferences and activity-sharing privacy, which go to the
 * backend with the member's record; the session, run-tracker and data-usage preferences,
 * which stay on the device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [StoredSettingsApplication::class], qualifiers = "w360dp-h1280dp")
class SettingsPreferencesTest {
    @get:Rule
    val backend = AppBackend()

    /** The member's record as the last sync sent it to the backend replacement. */
    private fun syncedUser(field: String): Any? {
        val syncs = backend.server.store.requests.filter { it.path == "/api/sync/bulk" }
        for (call in syncs.reversed()) {
            val records = JSONArray(String(call.body))
            for (i in 0 until records.length()) {
                val record = records.getJSONObject(i)
                if (record.optString("objType") == "user") return record.getJSONObject("object").opt(field)
            }
        }
        return null
    }

    private fun BaseSettingsFragment.toggleOff(key: String) {
        val switch = findPreference<SwitchPreferenceCompat>(key)!!
        if (switch.callChangeListener(false)) switch.isChecked = false
    }

    @Test
    fun turningOffLikeNotificationsIsSynced() {
        backend.signInMember()
        val screen = openShell().open(R.id.notificationSettingsFragment, NotificationSettingsFragment::class.java)

        screen.toggleOff("likes")

        waitFor("the member's record to be synced") { syncedUser("prefNotificationCommunityLike") == false }
    }

    @Test
    fun hidingTheGoalIsSynced() {
        backend.signInMember()
        val screen = openShell().open(R.id.activitySharingSettingsFragment, ActivitySharingSettingsFragment::class.java)

        screen.toggleOff("goal")

        waitFor("the member's record to be synced") { syncedUser("prefShareGoal") == false }
    }

    @Test
    fun sessionRunAndDataUsagePreferencesAreKeptOnTheDevice() {
        backend.signInMember()
        val shell = openShell()

        shell.open(R.id.sessionSettingsFragment, SessionSettingsFragment::class.java).toggleOff("ttsSession")
        val run = shell.open(R.id.runTrackerSettingsFragment, RunTrackerSettingsFragment::class.java)
        run.toggleOff("startPauseResume")
        val interval = run.findPreference<ListPreference>("audioCueInterval")!!
        interval.callChangeListener("0.5")
        shell.open(R.id.dataUsageSettingsFragment, DataUsageSettingsFragment::class.java).toggleOff("autoPlay")

        val appPrefs = PrefsUtil.getPrefs("appPrefs")
        assertFalse(appPrefs.getBoolean("audioTtsSession", true))
        assertFalse(appPrefs.getBoolean("audioTtsStartPauseResume", true))
        assertEquals(0.5f, appPrefs.getFloat("audioCueInterval", 0f))
        assertEquals(run.getString(R.string.settings_run_tracker_cue_interval_half, run.getString(R.string.settings_run_tracker_mi)), interval.summary)
        assertFalse(PrefsUtil.getPrefs("community").getBoolean("autoPlayVideos", true))
    }
}

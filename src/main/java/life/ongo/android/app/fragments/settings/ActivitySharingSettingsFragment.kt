/*
 * Shows activity-sharing switches backed by the current user's sharing flags and writes each
 * toggle back to the local user and to analytics. onSettingsChanged pushes the user's flags into
 * the switches and registers this fragment as their change listener. saveSetting takes a changed
 * value and key, updates the matching flag and tracks an event. Both methods map the same five
 * keys by name, so a key added to SHARING_KEYS needs a branch in each when.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.io.Serializable
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.AuthUtil

class ActivitySharingSettingsFragment : BaseSettingsFragment() {
    override fun getPreferencesResId(): Int {
        return R.xml.prefs_activity_sharing
    }

    override fun shouldSaveOnChange(): Boolean {
        return true
    }

    override fun onSettingsChanged() {
        val current = OGUser.getCurrentUser()

        SHARING_KEYS.forEach { key ->
            (findPreference(key) as SwitchPreferenceCompat?)?.let {
                it.onPreferenceChangeListener = this
                // A null user or an unset flag shows the switch as on, and a key with no branch is
                // always on.
                it.isChecked = when (key) {
                    "goal" -> current?.prefShareGoal ?: true
                    "communityStats" -> current?.prefShareCommunityStats ?: true
                    "communityActivity" -> current?.prefShareCommunityActivity ?: true
                    "workoutActivity" -> current?.prefShareWorkoutActivity ?: true
                    "programSessionActivity" -> current?.prefShareSessionActivity ?: true
                    else -> true
                }
            }
        }
    }

    override fun saveSetting(value: Serializable, key: String) {
        // Values that are not Boolean become null here, so the whole save is skipped.
        val valueBoolean = value as? Boolean

        valueBoolean?.let {
            // Update local user data
            AuthUtil.currentUser?.let {
                when (key) {
                    "goal" -> it.prefShareGoal = valueBoolean
                    "communityStats" -> it.prefShareCommunityStats = valueBoolean
                    "communityActivity" -> it.prefShareCommunityActivity = valueBoolean
                    "workoutActivity" -> it.prefShareWorkoutActivity = valueBoolean
                    "programSessionActivity" -> it.prefShareSessionActivity = valueBoolean
                }
            }

            // Track the event
            AnalyticsTracker.trackEvent(
                when (key) {
                    "goal" -> "settings-activity-sharing-toggle-my-goal"
                    "communityStats" -> "settings-activity-sharing-toggle-community-stats"
                    "communityActivity" -> "settings-activity-sharing-toggle-community-activity"
                    "workoutActivity" -> "settings-activity-sharing-toggle-workout-activity"
                    "programSessionActivity" -> "settings-activity-sharing-toggle-session-activity"
                    else -> return
                },
                mapOf("value" to valueBoolean)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("activity-sharing-settings", null)
    }

    companion object {
        val SHARING_KEYS = listOf(
            "goal",
            "communityStats",
            "communityActivity",
            "programSessionActivity",
            "workoutActivity"
        )
    }
}

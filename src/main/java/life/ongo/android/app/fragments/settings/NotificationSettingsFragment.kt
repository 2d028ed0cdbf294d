/*
 * Shows three notification switches (likes, responses and mutual responses) and keeps them in step
 * with the current user's flags. onSettingsChanged reads OGUser.getCurrentUser() to set each
 * switch and registers the fragment as that switch's change listener. saveSetting writes a toggled
 * Boolean onto AuthUtil.currentUser and then reports an analytics event named after the key.
 */
package life.ongo.android.app.fragments.settings

import androidx.preference.SwitchPreferenceCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.AuthUtil
import java.io.Serializable

class NotificationSettingsFragment : BaseSettingsFragment() {

    override fun getPreferencesResId(): Int {
        return R.xml.prefs_notifications
    }

    override fun shouldSaveOnChange(): Boolean {
        return true
    }

    override fun onSettingsChanged() {
        val user = OGUser.getCurrentUser()

        for (key in SETTING_KEYS) {
            val pref = findPreference<SwitchPreferenceCompat>(key)

            // A key with no matching switch in prefs_notifications is skipped instead of failing.
            if (pref != null) {
                pref.onPreferenceChangeListener = this

                // A missing user or a null flag shows the switch as on. The else branch is not
                // reached with the three keys in SETTING_KEYS.
                when (key) {
                    "responses" -> pref.isChecked = user?.prefNotificationCommunityResponse ?: true
                    "mutual_responses" -> pref.isChecked = user?.prefNotificationCommunityMutualResponse ?: true
                    "likes" -> pref.isChecked = user?.prefNotificationCommunityLike ?: true
                    else -> pref.isChecked = true
                }
            }
        }
    }

    override fun saveSetting(value: Serializable, key: String) {
        // Non-Boolean values are ignored entirely, with no write and no event.
        if (value is Boolean) {
            // If there is no current user, nothing is written, but the event below is still
            // tracked.
            AuthUtil.currentUser?.apply {
                when (key) {
                    "responses" -> prefNotificationCommunityResponse = value
                    "mutual_responses" -> prefNotificationCommunityMutualResponse = value
                    "likes" -> prefNotificationCommunityLike = value
                }
            }

            val dict = mapOf("value" to value)

            // An unrecognised key returns here, so no event is tracked, and the user object above
            // is left unchanged for such a key as well.
            val event = when (key) {
                "responses" -> "settings-notifications-toggle-responses"
                "mutual_responses" -> "settings-notifications-toggle-mutial-responses"
                "likes" -> "settings-notifications-toggle-likes"
                else -> return
            }

            AnalyticsTracker.trackEvent(event, dict)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("notification-settings", null)
    }

    companion object {
        private val SETTING_KEYS = listOf(
            "likes",
            "responses",
            "mutual_responses"
        )
    }
}

/*
 * Builds the root settings screen from R.xml.prefs and wires its rows: most rows navigate to a
 * sub-settings fragment, logout and version get their own click listeners, and the subscription
 * and expert rows are revealed only under conditions. The profile row's title and summary come
 * from the current user's name and email, and they are refreshed on creation and on every resume.
 * onResume also loads the avatar bitmap through Glide. Preferences must be inflated before any
 * findPreference call, so setPreferencesFromResource runs first in onCreatePreferences.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.managers.AnalyticsTracker
import navigation.PreferenceNavigationListener

class OGSettingsFragment : PreferenceFragmentCompat() {

    lateinit var preferencesHelper: AuthUtil
    lateinit var dvcClient: DevCycleClient

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val ogComponent = OGApplication.ogComponent
        preferencesHelper = ogComponent.viewModelFactoryProvider.get()
        dvcClient = ogComponent.appStateProvider.get() as DevCycleClient

        setPreferencesFromResource(R.xml.prefs, rootKey)

        // The subscription row is shown only when the SUBSCRIPTION_CANCELLATION flag evaluates to
        // true, with the flag's default used when the client has no value. Otherwise the row keeps
        // the visibility declared in the XML.
        if (dvcClient.variable(OGFeatureFlags.SUBSCRIPTION_CANCELLATION.id,
                        OGFeatureFlags.SUBSCRIPTION_CANCELLATION.defaultValue).value as Boolean) {
            val preference = findPreference<Preference>("subscription")
            preference?.isVisible = true
        }

        updateProfilePreference()

        val logoutPreference = findPreference<Preference>("logout")
        logoutPreference?.onPreferenceClickListener = OGSettingsClickListener(this, 1)

        val versionPreference = findPreference<Preference>("version")
        val versionTitle = "${getString(R.string.app_name)} v1.74.2 #1784"
        versionPreference?.onPreferenceClickListener = VersionPreferenceClickListener(this, versionTitle, 22)

        // Each key maps to one navigation action; for example "units" becomes
        // action_settingsFragment_to_unitSettingsFragment. A key with no mapping yields null and
        // gets no listener, and the safe call skips a key whose row is absent from the XML.
        for (key in SECTION_KEYS) {
            val directions = when (key) {
                "profile" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_profileSettingsFragment)
                "units" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_unitSettingsFragment)
                "downloads" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_downloadSettingsFragment)
                "data_usage" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_dataUsageSettingsFragment)
                "notifications" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_notificationSettingsFragment)
                "session" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_sessionSettingsFragment)
                "help" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_helpSettingsFragment)
                "dev" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_developerSettingsFragment)
                "switch_community" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_communitySelectorFragment)
                "activity_sharing" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_activitySharingSettingsFragment)
                "run_tracker" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_runTrackerSettingsFragment)
                "create_password" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_createPasswordFragment)
                "change_password" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_changePasswordFragment)
                "subscription" -> ActionOnlyNavDirections(R.id.action_settingsFragment_to_subscriptionSettingsFragment)
                else -> null
            }

            if (directions != null) {
                val pref = findPreference<Preference>(key)
                pref?.onPreferenceClickListener = PreferenceNavigationListener(this, 7, key, directions)
            }
        }

        val user = OGUser.getCurrentUser()

        // This branch also runs when there is no current user, because a null role differs from
        // "user". Only signed-in users whose role is exactly "user" skip the preview listener and
        // the expert row.
        if (user?.role != "user") {
            val previewPreference = findPreference<Preference>("preview_tracks")

            previewPreference?.onPreferenceClickListener = OGSettingsClickListener(this, 0)

            val expertPreference = findPreference<Preference>("expert")
            expertPreference?.isVisible = true
        }
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.trackScreen("settings", null)

        val currentUser = AuthUtil.currentUser
        val avatarUrl = currentUser?.avatarUrl

        // Without an attached context, the method returns before both the avatar load and the
        // profile refresh.
        val context = context ?: return
        // The avatar is decoded as a bitmap and handed to BitmapLoadTarget, and a null avatarUrl
        // is passed to Glide as is.
        Glide
                .with(context)
                .asBitmap()
                .load(avatarUrl)
                .into(BitmapLoadTarget(this, 0))

        // The user is read again here, so name or email changes made on another screen show up
        // when this screen resumes.
        updateProfilePreference()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setBottomNavigationVisible(true)
            setToolbarContainerVisible(true)
        }
    }

    /**
     * The title becomes null when there is no current user. The user is looked up a second time
     * for the summary instead of reusing the first lookup.
     */
    fun updateProfilePreference() {
        val preference = findPreference<Preference>("profile")
        preference?.let {
            val user = OGUser.getCurrentUser()
            val newTitle = user?.fullName

            preference.title = newTitle

            preference.summary = OGUser.getCurrentUser()?.email
        }
    }

    companion object {
        /**
         * This order only decides the order in which listeners are set; the row layout comes from
         * the XML.
         */
        private val SECTION_KEYS = listOf(
                "profile",
                "downloads",
                "units",
                "notifications",
                "switch_community",
                "activity_sharing",
                "run_tracker",
                "session",
                "change_password",
                "create_password",
                "data_usage",
                "subscription",
                "help",
                "dev"
        )
    }
}

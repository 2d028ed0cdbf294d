/*
 * Builds the developer settings screen from a preference XML and attaches click handlers that open
 * test destinations, show a review prompt or force a crash. onSettingsChanged first pulls its
 * managers from the application component and then wires every handler. Each handler looks up its
 * preference by key and is skipped if that key is missing from the XML.
 */
package life.ongo.android.app.fragments.settings

import android.util.Log
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.ReviewPromptManager
import java.io.Serializable

class DeveloperSettingsFragment : BaseSettingsFragment() {

    /**
     * Assigned in onSettingsChanged before any listener is attached, so the review_prompt handler
     * always finds it initialized.
     */
    lateinit var subscriptionManager: ReviewPromptManager

    override fun getPreferencesResId() = R.xml.prefs_dev

    override fun shouldSaveOnChange() = false

    override fun onSettingsChanged() {
        val ogComponent = OGApplication.ogComponent
        settingsManager = ogComponent.managerProvider.get()
        val downloadManager = ogComponent.downloadProvider.get()
        subscriptionManager = ogComponent.contextServiceProvider.get() as ReviewPromptManager

        // The generated payment action gets null for its first two arguments and true for its
        // third.
        findPreference<Preference>("payment_screen")?.setOnPreferenceClickListener {
            findNavController().navigate(MiscDeveloperSettings.actionDeveloperSettingsFragmentToPaymentFragment(null, null, true))
            true
        }

        // Keys test_snackbar_1, _2 and _3 map to snackbarNotification1, 3 and 4 respectively, and
        // each passes that notification's id to the motivation screen.
        findPreference<Preference>("test_snackbar_1")?.setOnPreferenceClickListener {
            findNavController().navigate(MiscDeveloperSettings.actionDeveloperSettingsFragmentToMotivationFragment(snackbarNotification1.id))
            true
        }

        findPreference<Preference>("test_snackbar_2")?.setOnPreferenceClickListener {
            findNavController().navigate(MiscDeveloperSettings.actionDeveloperSettingsFragmentToMotivationFragment(snackbarNotification3.id))
            true
        }

        findPreference<Preference>("test_snackbar_3")?.setOnPreferenceClickListener {
            findNavController().navigate(MiscDeveloperSettings.actionDeveloperSettingsFragmentToMotivationFragment(snackbarNotification4.id))
            true
        }

        findPreference<Preference>("review_prompt")?.setOnPreferenceClickListener {
            // The debug preparation call runs before the rating popup, which is shown with the
            // fragment's context.
            subscriptionManager.prepareForReviewRequestDebug()
            subscriptionManager.showAppRatingPopup(requireContext())
            true
        }

        findPreference<Preference>("system_maintenence")?.setOnPreferenceClickListener {
            findNavController().navigate(MiscDeveloperSettings.actionDeveloperSettingsFragmentToSystemMaintenenceFragment())
            true
        }

        findPreference<Preference>("debug_session")?.setOnPreferenceClickListener {
            findNavController().navigate(MiscDeveloperSettings.actionDeveloperSettingsFragmentToDebugSessionFragment())
            true
        }

        findPreference<Preference>("force_crash")?.setOnPreferenceClickListener {
            // Nothing here catches the exception, so it leaves the click listener uncaught and the
            // lambda never returns a Boolean.
            throw Exception("Crash test!")
        }

        // Each name is both the preference key and the preview argument. For example, tapping
        // "paywall" navigates with navPage = "paywall". A name with no matching preference gets no
        // listener.
        previewScreens.forEach { navPage ->
            findPreference<Preference>(navPage)?.setOnPreferenceClickListener {
                Log.d("OG", "Attempt to open $navPage preview")
                findNavController().navigate(MiscDeveloperSettings.actionDeveloperSettingsFragmentToCelebrationPreviewFragment(navPage))
                true
            }
        }
    }

    override fun saveSetting(value: Serializable, key: String) {
    }

    companion object {
        private val previewScreens = listOf(
            "gps",
            "library",
            "newsfeed-story",
            "paywall",
            "program",
            "question",
            "settings",
            "session",
            "profile",
            "community",
            "intercom",
            "macro-calc",
        )
    }
}

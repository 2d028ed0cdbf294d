package life.ongo.android.app.activities

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.fragments.settings.DownloadSettingsFragment
import life.ongo.android.app.fragments.community.CommunitySelectorFragment
import life.ongo.android.app.fragments.onboardingv2.OnboardingV2CreateFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.models.local.auth.OGAuthState

/**
 * One observer shared by several screens. The id picks the type that viewModel is cast to and how
 * t is read: 0 MainActivity auth state, 1 community selector, 2 onboarding create, 3 download
 * settings, and any other id the cancellation survey. A mismatched id and owner throws
 * ClassCastException.
 * (The survey's ids wait in LiveDataObserverPending until its screen joins the build.)
 */
class LiveDataObserver(private val viewModel: Any, private val id: Int): Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (id) {
            0 -> {
                val mainActivity = viewModel as MainActivity
                when (t as OGAuthState) {
                    OGAuthState.LOGGED_IN -> {
                        val member = OGCommunityManager.member
                        val goalType = member?.goal
                        val missingUserGoal = goalType == null
                        // An experience level is required only when the account goal is neither of
                        // these two communities.
                        val missingUserExp = OGCommunityManager.accountGoal != "app.ongo.community.b1dca3b5c59b494b9bbc979bd6b9855f" && OGCommunityManager.accountGoal != "app.ongo.community.21cb4aa47ea1425baf1adc0504a656ec" && member?.exp == null
                        val activity = if (!missingUserGoal && !missingUserExp) {
                            AnalyticsTracker.trackEvent("initial-present-home", null)
                            Intent(mainActivity, OGActivity::class.java)
                        } else {
                            // When exp is missing, the experience event is reported even if the
                            // goal is also missing.
                            val eventType = if (member?.exp == null) {
                                "initial-present-onboarding-experience"
                            } else {
                                "initial-present-onboarding-goal"
                            }
                            AnalyticsTracker.trackEvent(eventType, null)
                            Intent(mainActivity, AccountSetupActivity::class.java)
                        }

                        // MainActivity finishes after starting the next screen, so back does not
                        // return to it.
                        mainActivity.startActivity(activity)
                        mainActivity.finish()

                        return
                    }
                    OGAuthState.LOGGED_OUT -> {
                        mainActivity.onLoginFailed()
                    }
                    else -> {}
                }
            }
            1 -> {
                val communitySelectorFragment = viewModel as CommunitySelectorFragment
                val binding = communitySelectorFragment.binding
                // Kept nullable, so a null emission passes through to the binding.
                binding.showCommunities = t as Boolean?
            }
            2 -> {
                val createProfileFragmentOnboarding = viewModel as OnboardingV2CreateFragment
                // Cast to a non-null Boolean, so a null emission throws here.
                createProfileFragmentOnboarding.binding.onboardingV2CreateIndicator.visibility = if (t as Boolean) View.VISIBLE else View.GONE
            }
            3 -> {
                val downloadSettingsFragment = viewModel as DownloadSettingsFragment
                @Suppress("UNCHECKED_CAST")
                downloadSettingsFragment.adapter.submitList(t as PagedList<SessionDownload>)
            }
        }
    }
}

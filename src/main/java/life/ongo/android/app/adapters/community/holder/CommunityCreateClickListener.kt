/*
 * Handles clicks on the create-post row. For type 0 it records an analytics event and navigates
 * from the community screen to the create screen. It finds the nav controller through the holder's
 * root view. Any other type only reports to the error reporter.
 */
package life.ongo.android.app.adapters.community.holder

import android.view.View
import android.widget.LinearLayout

import androidx.navigation.Navigation
import life.ongo.android.app.extensions.safeNavigate

import life.ongo.android.app.fragments.community.CommunityMembersFragmentHolder
import life.ongo.android.app.managers.AnalyticsTracker

import logging.AppLogHolder

class CommunityCreateClickListener(val holder: CommunityCreateViewHolder, val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                AnalyticsTracker.trackEvent("community-feed-pressed-new-post", null)
                val action = CommunityMembersFragmentHolder.actionCommunityFragmentToCommunityCreateFragment()
                // The binding root must be a LinearLayout or this cast throws; findNavController
                // then searches from this view for the enclosing navigation host.
                val view = holder.binding.rootView as LinearLayout
                Navigation.findNavController(view).safeNavigate(action)
            }
            else -> {
                AppLogHolder.errorReporter.e()
            }
        }
    }
}

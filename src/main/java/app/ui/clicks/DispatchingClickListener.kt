package app.ui.clicks

import android.view.View

import androidx.navigation.NavController
import androidx.navigation.findNavController










import kotlin.collections.mapOf

import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.fragments.profile.ActionProfileFragmentToCommunityEntityDetailFragment
import life.ongo.android.app.fragments.profile.ProfileFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.sync.OGSyncType
import life.ongo.android.app.models.local.profile.OGProfileCommunityPost
import life.ongo.android.app.models.local.profile.OGProfileCommunityQuestion




import life.ongo.android.app.extensions.safeNavigate
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.AppBarConfiguration as NavConfig

/**
 * Click listener shared by many views; [kind] selects the action and
 * [primary] and [secondary] hold the objects that action works on.
 */
class DispatchingClickListener(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val kind: Int,
) : View.OnClickListener {
    /**
     * Each kind fixes the runtime types of primary and secondary, so a listener built with the
     * wrong pair throws ClassCastException only when clicked. Kinds 22, 23, 26 and 27 also need
     * the clicked view, because they use view!! to find the NavController.
     */
    override fun onClick(view: View?) {
        when (kind) {
        0 -> NavigationUI.navigateUp(primary as NavController, secondary as NavConfig, )
        26 -> {
            val type = primary as OGProfileTimelineType
            val post = secondary as OGProfileCommunityPost
            AnalyticsTracker.trackEvent(
                "profile-activity-selected",
                mapOf("activity_type" to type.key, "id" to post.objectId),
            )
            val entityId = post.objectId
            val action = ActionProfileFragmentToCommunityEntityDetailFragment(
                entityId,
                "newsfeed-story",
            )
            view!!.findNavController().safeNavigate(action)
        }
        27 -> {
            val type = primary as OGProfileTimelineType
            val question = secondary as OGProfileCommunityQuestion
            AnalyticsTracker.trackEvent(
                "profile-activity-selected",
                mapOf("activity_type" to type.key, "id" to question.objectId),
            )
            val entityId = question.objectId
            val action = ActionProfileFragmentToCommunityEntityDetailFragment(
                entityId,
                "question",
            )
            view!!.findNavController().safeNavigate(action)
        }
        // Kind 28 deletes a track completion and the else branch deletes a session completion,
        // each with its matching sync type.
        28 -> {
            val holder = primary as ProfileCompleteViewHolder
            val trackComplete = secondary as OGTrackComplete
            // Without an action listener the click does nothing, and the listener must be a
            // ProfileFragment.
            holder.actionListener?.let { listener ->
                (listener as ProfileFragment).deleteItem(
                    trackComplete,
                    OGSyncType.TrackComplete,
                )
            }
        }
        else -> {
            // Kind 28 and every other unmatched kind end here, so any kind outside 0 to 28 must
            // still pass a ProfileCompleteViewHolder and an OGSessionComplete.
            val holder = primary as ProfileCompleteViewHolder
            val sessionComplete = secondary as OGSessionComplete
            holder.actionListener?.let { listener ->
                (listener as ProfileFragment).deleteItem(
                    sessionComplete,
                    OGSyncType.TrackSessionComplete,
                )
            }
        }
        }
    }
}

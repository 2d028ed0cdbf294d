package clicklisteners

import android.view.View
import life.ongo.android.app.adapters.profile.holder.ProfileCompleteViewHolder
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.profile.OGProfileTimelineType

/*
 * The app's kind of clicklisteners.DispatchingClickListener whose screen is not in the build yet (5: the
 * profile timeline's completed session), moved here unchanged: it goes back into DispatchingClickListener's
 * when as its screen joins the build.
 */
class DispatchingClickListenerPending(
    val primary: Any?,
    val kind: Int,
    val secondary: Any?,
    val tertiary: Any?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val primary = primary
        when (kind) {
            5 -> {
                val id = primary as String?
                val holder = secondary as ProfileCompleteViewHolder
                val deepLink = tertiary as String

                // A null id is logged as an empty string. The event is sent even when no action
                // listener is set.
                AnalyticsTracker.trackEvent(
                    "profile-activity-selected",
                    mapOf(
                        "activity_type" to OGProfileTimelineType.TRACK_COMPLETE,
                        "id" to (id ?: "")
                    )
                )
                holder.actionListener?.didClickDeepLink(deepLink)
            }
        }
    }
}

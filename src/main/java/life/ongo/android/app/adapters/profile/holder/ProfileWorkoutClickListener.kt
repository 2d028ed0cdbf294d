/*
 * Click listener for a run workout row that either deletes the workout or opens its run summary,
 * depending on destination. It reads the workout from the holder at click time, so it acts on
 * whatever the holder was last bound to.
 */
package life.ongo.android.app.adapters.profile.holder

import android.view.View
import androidx.navigation.findNavController
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.fragments.profile.ActionProfileFragmentToProfileRunSummaryFragment
import life.ongo.android.app.fragments.profile.ProfileFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.profile.OGProfileTimelineType
import life.ongo.android.app.models.api.sync.OGSyncType

class ProfileWorkoutClickListener(
    val holder: ProfileTimelineDataWorkoutRunViewHolder,
    val destination: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (destination) {
            // Deletion goes through the holder's listener cast to ProfileFragment. A null workout
            // or null listener does nothing, while a listener of another type throws a cast
            // exception.
            0 -> holder.workout?.let {
                (holder.listener as ProfileFragment?)?.deleteItem(it, OGSyncType.DataWorkoutRun)
            }
            else -> holder.workout?.objectId?.let { id ->
                AnalyticsTracker.trackEvent(
                    "profile-activity-selected",
                    mapOf(
                        "activity_type" to OGProfileTimelineType.DATA_WORKOUT_RUN,
                        "id" to id
                    )
                )
                // Reached only when the workout has an object id. The analytics event is logged
                // first, then the summary screen opens with that id.
                val directions = ActionProfileFragmentToProfileRunSummaryFragment(id)
                view.findNavController().safeNavigate(directions)
            }
        }
    }
}

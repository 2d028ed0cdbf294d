/*
 * Describes the navigation from the V2 run tracker to the second run summary screen.
 * RunTrackerV2ClickListener builds it once a treadmill distance is saved. actionId names the graph
 * action, and arguments packs the presenter.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

data class ActionRunTrackerV2FragmentToRunSummaryFragment2(
    val runTrackerPresenter: RunTrackerPresenter
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_runTrackerV2Fragment_to_runSummaryFragment2

    override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
                // Stored under "runTrackerPresenter", the name the destination must read it by.
                result.putParcelable("runTrackerPresenter", this.runTrackerPresenter as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
                result.putSerializable("runTrackerPresenter", this.runTrackerPresenter as java.io.Serializable)
            } else {
                // Reached only if RunTrackerPresenter is neither Parcelable nor Serializable, and
                // only when arguments is read.
                throw UnsupportedOperationException(RunTrackerPresenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

/*
 * Describes the navigation from the run tracker map screen to the run summary screen, carrying the
 * run tracker presenter. The navigation component reads actionId to pick the graph action and
 * arguments to build the destination's Bundle.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

data class ActionRunTrackerMapFragmentToRunSummaryFragment(
    val runTrackerPresenter: RunTrackerPresenter
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_runTrackerMapFragment_to_runSummaryFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test uses the declared presenter class, not the instance, so every call takes
            // the same branch, and Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
                // The key must match the argument name the summary destination reads.
                result.putParcelable("runTrackerPresenter", this.runTrackerPresenter as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
                result.putSerializable("runTrackerPresenter", this.runTrackerPresenter as java.io.Serializable)
            } else {
                // Thrown only when arguments is read, not when the object is built.
                throw UnsupportedOperationException(RunTrackerPresenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

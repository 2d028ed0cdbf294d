/*
 * Describes the navigation from the treadmill tracker screen to the treadmill input screen,
 * handing over the presenter under the key "presenter". Each read of arguments builds a fresh
 * Bundle.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

data class ActionRunTrackerTreadmillFragmentToRunTrackerTreadmillInputFragment(
    val presenter: RunTrackerPresenter
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_runTrackerTreadmillFragment_to_runTrackerTreadmillInputFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried first, then Serializable. The check uses the presenter's
            // declared class, so one branch is fixed for all instances.
            if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
                result.putParcelable("presenter", this.presenter as Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
                result.putSerializable("presenter", this.presenter as java.io.Serializable)
            } else {
                // If neither interface is implemented, any navigation with this object fails here,
                // at the moment arguments is read.
                throw UnsupportedOperationException(RunTrackerPresenter::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}

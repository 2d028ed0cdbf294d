/*
 * Navigation action from the treadmill input screen to the run summary, carrying the run's
 * RunTrackerPresenter. actionId names the navigation resource, and arguments packs the presenter
 * under the key "runTrackerPresenter", which RunSummaryFragmentArgs.fromBundle reads back.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import java.io.Serializable

data class ActionRunTrackerTreadmillInputFragmentToRunSummaryFragment(
  val runTrackerPresenter: RunTrackerPresenter
) : NavDirections {
  override val actionId: Int get() = R.id.action_runTrackerTreadmillInputFragment_to_runSummaryFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // A fresh Bundle is built on each read of arguments. Parcelable is tried first, so a presenter
    // class implementing both interfaces is stored as Parcelable. One implementing neither throws
    // UnsupportedOperationException whenever arguments is read.
    if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
      result.putParcelable("runTrackerPresenter", this.runTrackerPresenter as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
      result.putSerializable("runTrackerPresenter", this.runTrackerPresenter as Serializable)
    } else {
      throw UnsupportedOperationException(RunTrackerPresenter::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}

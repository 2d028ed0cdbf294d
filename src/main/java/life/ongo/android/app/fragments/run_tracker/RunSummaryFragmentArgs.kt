/*
 * Reads the run summary's required RunTrackerPresenter back from navigation arguments under the
 * key "runTrackerPresenter", the key the treadmill action writes.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

data class RunSummaryFragmentArgs(
  val runTrackerPresenter: RunTrackerPresenter
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RunSummaryFragmentArgs {
      // The class loader is set before reading so the parcelled presenter can be rebuilt with the
      // app's classes.
      bundle.classLoader = RunSummaryFragmentArgs::class.java.classLoader
      val __runTrackerPresenter : RunTrackerPresenter?
      if (bundle.containsKey("runTrackerPresenter")) {
        if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java) ||
            Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
          __runTrackerPresenter = bundle.get("runTrackerPresenter") as RunTrackerPresenter?
        } else {
          throw UnsupportedOperationException(RunTrackerPresenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__runTrackerPresenter == null) {
          throw IllegalArgumentException("Argument \"runTrackerPresenter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"runTrackerPresenter\" is missing and does not have an android:defaultValue")
      }
      return RunSummaryFragmentArgs(__runTrackerPresenter)
    }
  }
}

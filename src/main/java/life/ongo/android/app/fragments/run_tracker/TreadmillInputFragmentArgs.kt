/*
 * Reads the treadmill input screen's required RunTrackerPresenter from navigation arguments under
 * the key "presenter". This key differs from the "runTrackerPresenter" key of the run summary
 * arguments.
 */
package life.ongo.android.app.fragments.run_tracker

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter

data class TreadmillInputFragmentArgs(
  val presenter: RunTrackerPresenter
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TreadmillInputFragmentArgs {
      // Set before reading so the parcelled presenter resolves against the app's classes.
      bundle.classLoader = TreadmillInputFragmentArgs::class.java.classLoader
      val __presenter : RunTrackerPresenter?
      if (bundle.containsKey("presenter")) {
        if (Parcelable::class.java.isAssignableFrom(RunTrackerPresenter::class.java) ||
            Serializable::class.java.isAssignableFrom(RunTrackerPresenter::class.java)) {
          __presenter = bundle.get("presenter") as RunTrackerPresenter?
        } else {
          throw UnsupportedOperationException(RunTrackerPresenter::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__presenter == null) {
          throw IllegalArgumentException("Argument \"presenter\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"presenter\" is missing and does not have an android:defaultValue")
      }
      return TreadmillInputFragmentArgs(__presenter)
    }
  }
}

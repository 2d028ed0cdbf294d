/*
 * Reads the run summary screen's workoutId argument back out of a Bundle and holds it. Equality
 * and hashing depend on that id alone.
 */
package life.ongo.android.app.fragments.profile

import android.os.Bundle
import androidx.navigation.NavArgs

class ProfileRunSummaryFragmentArgs(
  val workoutId: String
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ProfileRunSummaryFragmentArgs

    if (workoutId != other.workoutId) return false

    return true
  }

  override fun hashCode(): Int {
    return workoutId.hashCode()
  }

  override fun toString(): String {
    return "ProfileRunSummaryFragmentArgs(workoutId=$workoutId)"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileRunSummaryFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(ProfileRunSummaryFragmentArgs::class.java.classLoader)
      val __workoutId : String?
      if (bundle.containsKey("workoutId")) {
        __workoutId = bundle.getString("workoutId")
        if (__workoutId == null) {
          throw IllegalArgumentException("Argument \"workoutId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"workoutId\" is missing and does not have an android:defaultValue")
      }
      return ProfileRunSummaryFragmentArgs(__workoutId)
    }
  }
}

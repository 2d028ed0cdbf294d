/*
 * Carries a workout id as the only argument of the navigation from the profile screen to the run
 * summary screen. It is stored under the "workoutId" key that
 * ProfileRunSummaryFragmentArgs.fromBundle reads back, and two instances are equal when their ids
 * are equal.
 */
package life.ongo.android.app.fragments.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class ActionProfileFragmentToProfileRunSummaryFragment(
  val workoutId: String
) : NavDirections {
  override val actionId: Int = R.id.action_profileFragment_to_profileRunSummaryFragment

  /**
   * A new Bundle holding just this key is built on each read.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("workoutId", this.workoutId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionProfileFragmentToProfileRunSummaryFragment

    if (workoutId != other.workoutId) return false

    return true
  }

  override fun hashCode(): Int {
    return workoutId.hashCode()
  }

  override fun toString(): String {
    return "ActionProfileFragmentToProfileRunSummaryFragment(workoutId=$workoutId)"
  }
}

/*
 * Carries a completed-session id as the only argument of the navigation from the profile screen to
 * the session summary screen. The id goes into the arguments Bundle under the "sessionCompleteId"
 * key, and equality, hashing and toString all depend on that one field.
 */
package life.ongo.android.app.fragments.profile

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

class ActionProfileFragmentToSessionSummaryFragment(
  val sessionCompleteId: String
) : NavDirections {
  override val actionId: Int = R.id.action_profileFragment_to_sessionSummaryFragment

  /**
   * Each read builds a fresh Bundle, so callers may change it freely.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("sessionCompleteId", this.sessionCompleteId)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ActionProfileFragmentToSessionSummaryFragment

    if (sessionCompleteId != other.sessionCompleteId) return false

    return true
  }

  override fun hashCode(): Int {
    return sessionCompleteId.hashCode()
  }

  override fun toString(): String {
    return "ActionProfileFragmentToSessionSummaryFragment(sessionCompleteId=$sessionCompleteId)"
  }
}

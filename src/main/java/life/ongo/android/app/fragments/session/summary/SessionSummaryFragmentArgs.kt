/*
 * Holds the single argument of the session summary screen and reads it back from a navigation
 * Bundle.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SessionSummaryFragmentArgs(
  val sessionCompleteId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SessionSummaryFragmentArgs {
      bundle.classLoader = SessionSummaryFragmentArgs::class.java.classLoader
      val __sessionCompleteId : String?
      if (bundle.containsKey("sessionCompleteId")) {
        __sessionCompleteId = bundle.getString("sessionCompleteId")
        if (__sessionCompleteId == null) {
          throw IllegalArgumentException("Argument \"sessionCompleteId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionCompleteId\" is missing and does not have an android:defaultValue")
      }
      // Only this key is read; any other Bundle entries are ignored.
      return SessionSummaryFragmentArgs(__sessionCompleteId
      )
    }
  }
}

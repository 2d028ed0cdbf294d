/*
 * Holds the arguments of the V2 session-complete screen and rebuilds them from a navigation
 * Bundle. fromBundle requires the keys sessionCompleteId, sessionId and sessionTitle to be
 * present, throwing IllegalArgumentException otherwise. Only sessionCompleteId must also be
 * non-null, while isMediaOnlySession may be absent and then defaults to false.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SessionCompleteV2FragmentArgs(
  val sessionCompleteId: String,
  val sessionId: String?,
  val sessionTitle: String?,
  val isMediaOnlySession: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SessionCompleteV2FragmentArgs {
      // The loader is set before any read so parcelled contents can be unpacked with this app's
      // classes.
      bundle.classLoader = SessionCompleteV2FragmentArgs::class.java.classLoader
      val __sessionCompleteId : String?
      if (bundle.containsKey("sessionCompleteId")) {
        __sessionCompleteId = bundle.getString("sessionCompleteId")
        if (__sessionCompleteId == null) {
          throw IllegalArgumentException("Argument \"sessionCompleteId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionCompleteId\" is missing and does not have an android:defaultValue")
      }
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        // A present key holding null is accepted here, unlike sessionCompleteId, and passed
        // through as null.
        __sessionId = bundle.getString("sessionId")
      } else {
        throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
      }
      val __sessionTitle : String?
      if (bundle.containsKey("sessionTitle")) {
        __sessionTitle = bundle.getString("sessionTitle")
      } else {
        throw IllegalArgumentException("Required argument \"sessionTitle\" is missing and does not have an android:defaultValue")
      }
      // A missing key yields false, matching the constructor default; e.g. a Bundle with only the
      // three strings gives isMediaOnlySession = false.
      val __isMediaOnlySession : Boolean = if (bundle.containsKey("isMediaOnlySession")) {
          bundle.getBoolean("isMediaOnlySession")
        } else {
          false
        }
      return SessionCompleteV2FragmentArgs(__sessionCompleteId, __sessionId, __sessionTitle, __isMediaOnlySession
      )
    }
  }
}

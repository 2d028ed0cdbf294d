/*
 * Holds the media source URL and type for the progress media screen and reads them back from a
 * navigation Bundle, the counterpart of the arguments packed by the session-complete action.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SessionSummaryProgressMediaFragmentArgs(
  val sourceUrl: String?,
  val sourceType: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SessionSummaryProgressMediaFragmentArgs {
      bundle.classLoader = SessionSummaryProgressMediaFragmentArgs::class.java.classLoader
      val __sourceUrl : String?
      if (bundle.containsKey("sourceUrl")) {
        __sourceUrl = bundle.getString("sourceUrl")
      } else {
        throw IllegalArgumentException("Required argument \"sourceUrl\" is missing and does not have an android:defaultValue")
      }
      val __sourceType : String?
      if (bundle.containsKey("sourceType")) {
        __sourceType = bundle.getString("sourceType")
      } else {
        throw IllegalArgumentException("Required argument \"sourceType\" is missing and does not have an android:defaultValue")
      }
      return SessionSummaryProgressMediaFragmentArgs(__sourceUrl, __sourceType
      )
    }
  }
}

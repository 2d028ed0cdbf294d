/*
 * Holds the arguments for the navigation action from the program preview to the session preview
 * and hands them to the navigation component as a fixed action id plus a Bundle. Each property is
 * written into the Bundle under a key spelled the same as the property name.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.io.Serializable
import life.ongo.android.app.models.api.session.OGSession

/**
 * A class implementing the NavDirections interface.
 */
data class ActionProgramPreviewFragmentToSessionPreviewFragment(
  public val sessionId: String,

  public val isSingle: Boolean = false,

  public val isDownloaded: Boolean = false,

  public val premium: String,

  public val isExpert: Boolean = false,

  public val isResumeSession: Boolean = false,

  public val trackId: String?,

  public val session: OGSession?
) : NavDirections {
  /**
   * Resource id of the navigation action; the navigation graph resolves the destination from it.
   */
  public override val actionId: Int =
      R.id.action_programPreviewFragment_to_sessionPreviewFragment


  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("sessionId", this.sessionId)
    result.putBoolean("isSingle", this.isSingle)
    result.putBoolean("isDownloaded", this.isDownloaded)
    result.putString("premium", this.premium)
    result.putBoolean("isExpert", this.isExpert)
    result.putBoolean("isResumeSession", this.isResumeSession)
    // A null trackId is stored as a null string under "trackId" rather than being left out.
    result.putString("trackId", this.trackId)
    // The check looks at the declared OGSession class, not the instance, so a null session still
    // takes a branch and is stored as null; if OGSession is neither Parcelable nor Serializable,
    // no "session" key is written at all.
    if (Parcelable::class.java.isAssignableFrom(OGSession::class.java)) {
      result.putParcelable("session", this.session as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(OGSession::class.java)) {
      result.putSerializable("session", this.session as Serializable?)
    }
    return result
  }
}

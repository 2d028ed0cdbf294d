/*
 * Carries the arguments for navigating from the preview tracks screen to the library session
 * preview, and packs them into a Bundle under fixed keys. The Bundle is rebuilt on each read of
 * arguments. Equality and hashing cover the same eight values, so two instances built from equal
 * arguments compare equal.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.io.Serializable
import life.ongo.android.app.models.api.session.OGSession

public class ActionPreviewTracksToLibrarySessionPreviewFragment(
  public val sessionId: String,
  public val trackId: String?,
  public val premium: String,
  public val session: OGSession?,
  public val isSingle: Boolean,
  public val isDownloaded: Boolean,
  public val isExpert: Boolean,
  public val isResumeSession: Boolean,
) : NavDirections {
  public override val actionId: Int =
      R.id.action_previewTracksFragment_to_librarySessionPreviewFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("sessionId", this.sessionId)
      result.putBoolean("isSingle", this.isSingle)
      result.putBoolean("isDownloaded", this.isDownloaded)
      result.putBoolean("isExpert", this.isExpert)
      // OGSession is tested as a class, so the same branch is taken on every call. If it is
      // neither Parcelable nor Serializable, the session key is left out of the Bundle. A null
      // session is stored under whichever key applies.
      if (Parcelable::class.java.isAssignableFrom(OGSession::class.java)) {
        result.putParcelable("session", this.session as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(OGSession::class.java)) {
        result.putSerializable("session", this.session as Serializable?)
      }
      result.putBoolean("isResumeSession", this.isResumeSession)
      // When trackId is null, putString stores the key with a null value. premium is never null;
      // createPreviewAction passes an empty string.
      result.putString("trackId", this.trackId)
      result.putString("premium", this.premium)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionPreviewTracksToLibrarySessionPreviewFragment) {
      return false
    }
    if (sessionId != other.sessionId) {
      return false
    }
    if (isSingle != other.isSingle) {
      return false
    }
    if (isDownloaded != other.isDownloaded) {
      return false
    }
    if (isExpert != other.isExpert) {
      return false
    }
    if (session != other.session) {
      return false
    }
    if (isResumeSession != other.isResumeSession) {
      return false
    }
    if (trackId != other.trackId) {
      return false
    }
    return premium == other.premium
  }

  // Booleans hash as 1 or 0
  override fun hashCode(): Int {
    // Combines the fields in the order equals compares them, multiplying by 31 at each step; a
    // null session or trackId adds 0.
    var result = sessionId.hashCode()
    result = 31 * result + (if (isSingle) 1 else 0)
    result = 31 * result + (if (isDownloaded) 1 else 0)
    result = 31 * result + (if (isExpert) 1 else 0)
    result = 31 * result + (session?.hashCode() ?: 0)
    result = 31 * result + (if (isResumeSession) 1 else 0)
    result = 31 * result + (trackId?.hashCode() ?: 0)
    result = 31 * result + premium.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionPreviewTracksFragmentToLibrarySessionPreviewFragment(sessionId=$sessionId, isSingle=$isSingle" +
          ", isDownloaded=$isDownloaded, isExpert=$isExpert, session=$session, isResumeSession=$isResumeSession" +
          ", trackId=$trackId, premium=$premium)"
}

/*
 * Rebuilds the session preview arguments from the Bundle that
 * ActionLibraryFragmentToSessionPreviewFragment writes. fromBundle reads each key in turn and
 * throws IllegalArgumentException when sessionId is missing or null, or when premium is present
 * but null. Other absent keys get defaults. The data class equals and the hand-written hashCode
 * cover the same eight fields.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import life.ongo.android.app.models.api.session.OGSession
import java.io.Serializable

data class SessionPreviewFragmentArgs(
  val sessionId: String,
  val premium: String = "",
  val trackId: String?,
  val session: OGSession?,
  val isSingle: Boolean,
  val isDownloaded: Boolean = false,
  val isExpert: Boolean = false,
  val isResumeSession: Boolean = false
) : NavArgs {
  // Hashes in navigation-argument order, booleans counting as 1 or 0.
  override fun hashCode(): Int {
    // Example: flipping only isSingle changes the result by 31^6 = 887,503,681, while flipping
    // only isResumeSession changes it by 31^2 = 961.
    var result = sessionId.hashCode()
    result = result * 31 + (if (isSingle) 1 else 0)
    result = result * 31 + (if (isDownloaded) 1 else 0)
    result = result * 31 + premium.hashCode()
    result = result * 31 + (if (isExpert) 1 else 0)
    result = result * 31 + (if (isResumeSession) 1 else 0)
    result = result * 31 + (trackId?.hashCode() ?: 0)
    result = result * 31 + (session?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "SessionPreviewFragmentArgs(sessionId=" + sessionId + ", isSingle=" + isSingle + ", isDownloaded=" +
      isDownloaded + ", premium=" + premium + ", isExpert=" + isExpert + ", isResumeSession=" +
      isResumeSession + ", trackId=" + trackId + ", session=" + session + ")"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SessionPreviewFragmentArgs {
      bundle.classLoader = SessionPreviewFragmentArgs::class.java.classLoader
      val __sessionId : String?
      if (bundle.containsKey("sessionId")) {
        __sessionId = bundle.getString("sessionId")
        // getString also returns null when the key holds a non-String value, so both cases end in
        // this exception.
        if (__sessionId == null) {
          throw IllegalArgumentException("Argument \"sessionId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sessionId\" is missing and does not have an android:defaultValue")
      }
      val __isSingle : Boolean
      if (bundle.containsKey("isSingle")) {
        __isSingle = bundle.getBoolean("isSingle")
      } else {
        // An absent isSingle reads as true here. The constructor gives isSingle no default, so
        // code that builds the object directly must pass it.
        __isSingle = true
      }
      val __isDownloaded : Boolean
      if (bundle.containsKey("isDownloaded")) {
        __isDownloaded = bundle.getBoolean("isDownloaded")
      } else {
        __isDownloaded = false
      }
      val __premium : String?
      if (bundle.containsKey("premium")) {
        __premium = bundle.getString("premium")
        if (__premium == null) {
          throw IllegalArgumentException("Argument \"premium\" is marked as non-null but was passed a null value.")
        }
      } else {
        // premium is handled differently from sessionId: an absent key becomes the default, but a
        // key that is present with a null value still throws.
        __premium = ""
      }
      val __isExpert : Boolean
      if (bundle.containsKey("isExpert")) {
        __isExpert = bundle.getBoolean("isExpert")
      } else {
        __isExpert = false
      }
      val __isResumeSession : Boolean
      if (bundle.containsKey("isResumeSession")) {
        __isResumeSession = bundle.getBoolean("isResumeSession")
      } else {
        __isResumeSession = false
      }
      val __trackId : String?
      if (bundle.containsKey("trackId")) {
        __trackId = bundle.getString("trackId")
      } else {
        __trackId = null
      }
      val __session : OGSession?
      if (bundle.containsKey("session")) {
        // The check concerns the declaration of OGSession, not the stored value. If OGSession
        // implemented neither interface, a present session key would throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(OGSession::class.java) ||
            Serializable::class.java.isAssignableFrom(OGSession::class.java)) {
          // The nullable cast lets a stored null through. A stored object of another class throws
          // ClassCastException.
          __session = bundle.get("session") as OGSession?
        } else {
          throw UnsupportedOperationException(OGSession::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __session = null
      }
      return SessionPreviewFragmentArgs(
          __sessionId,
          __premium,
          __trackId,
          __session,
          __isSingle,
          __isDownloaded,
          __isExpert,
          __isResumeSession
      )
    }
  }
}

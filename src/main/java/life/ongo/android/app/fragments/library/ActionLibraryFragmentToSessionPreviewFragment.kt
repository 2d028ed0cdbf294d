/*
 * Describes the navigation step from the library screen to session preview. Each read of arguments
 * builds a new Bundle, and SessionPreviewFragmentArgs.fromBundle reads the same key strings back,
 * so the names must match on both sides. hashCode and toString walk the fields in Bundle order.
 * The data class equals still compares all eight fields, and hashCode covers the same eight, so
 * equal instances hash alike.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import java.io.Serializable
import life.ongo.android.app.models.api.session.OGSession

data class ActionLibraryFragmentToSessionPreviewFragment(
    val sessionId: String,
    val trackId: String?,
    val premium: String,
    val session: OGSession?,
    val isSingle: Boolean,
    val isDownloaded: Boolean,
    val isExpert: Boolean,
    val isResumeSession: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_libraryFragment_to_sessionPreviewFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() = Bundle().apply {
            this.putString("sessionId", this@ActionLibraryFragmentToSessionPreviewFragment.sessionId)
            this.putBoolean("isSingle", this@ActionLibraryFragmentToSessionPreviewFragment.isSingle)
            this.putBoolean("isDownloaded", this@ActionLibraryFragmentToSessionPreviewFragment.isDownloaded)
            this.putBoolean("isExpert", this@ActionLibraryFragmentToSessionPreviewFragment.isExpert)
            // This check runs on every read and depends only on the declared type of OGSession. If
            // it implements neither interface, the session key is left out and fromBundle reads
            // the session as null.
            if (Parcelable::class.java.isAssignableFrom(OGSession::class.java)) {
                this.putParcelable("session", this@ActionLibraryFragmentToSessionPreviewFragment.session as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OGSession::class.java)) {
                this.putSerializable("session", this@ActionLibraryFragmentToSessionPreviewFragment.session as Serializable?)
            }
            this.putBoolean("isResumeSession", this@ActionLibraryFragmentToSessionPreviewFragment.isResumeSession)
            this.putString("trackId", this@ActionLibraryFragmentToSessionPreviewFragment.trackId)
            this.putString("premium", this@ActionLibraryFragmentToSessionPreviewFragment.premium)
        }

    // Hashes in navigation-argument order, booleans counting as 1 or 0.
    override fun hashCode(): Int {
        // Example: with every boolean false and session and trackId null, the result is
        // sessionId.hashCode() times 31 to the seventh, plus premium.hashCode(), wrapping on Int
        // overflow.
        var result = sessionId.hashCode()
        result = result * 31 + (if (isSingle) 1 else 0)
        result = result * 31 + (if (isDownloaded) 1 else 0)
        result = result * 31 + (if (isExpert) 1 else 0)
        // A null session adds 0, so it hashes the same as a session whose hashCode is 0.
        result = result * 31 + (session?.hashCode() ?: 0)
        result = result * 31 + (if (isResumeSession) 1 else 0)
        result = result * 31 + (trackId?.hashCode() ?: 0)
        result = result * 31 + premium.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionLibraryFragmentToSessionPreviewFragment(sessionId=" + sessionId + ", isSingle=" + isSingle +
            ", isDownloaded=" + isDownloaded + ", isExpert=" + isExpert + ", session=" + session +
            ", isResumeSession=" + isResumeSession + ", trackId=" + trackId + ", premium=" + premium + ")"
}

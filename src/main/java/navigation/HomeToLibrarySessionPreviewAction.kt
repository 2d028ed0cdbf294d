/*
 * Carries the arguments for navigating from the home screen to the session preview screen as a
 * NavDirections object. The arguments getter builds a new Bundle on each read, keyed by property
 * name, while equals, hashCode and toString cover all eight properties, so two actions with equal
 * values are interchangeable.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android.R
import life.ongo.android.app.models.api.session.OGSession
import java.io.Serializable

class HomeToLibrarySessionPreviewAction(
    val sessionId: String,
    val premium: String,
    val trackId: String?,
    val session: OGSession?,
    val isSingle: Boolean,
    val isDownloaded: Boolean,
    val isExpert: Boolean,
    val isResumeSession: Boolean
) : NavDirections {
    /**
     * Every instance uses the same action id, whatever its arguments.
     */
    override val actionId: Int = R.id.action_homeFragment_to_librarySessionPreviewFragment

    @Suppress("UNCHECKED_CAST")
    override val arguments: Bundle
        get() {
            // A fresh Bundle per read, so a receiver changing it does not alter later reads.
            val result = Bundle()
            result.putString("sessionId", this.sessionId)
            result.putBoolean("isSingle", this.isSingle)
            result.putBoolean("isDownloaded", this.isDownloaded)
            result.putString("premium", this.premium)
            result.putBoolean("isExpert", this.isExpert)
            // Parcelable is checked first; if OGSession were neither type, the session key would
            // be left out of the Bundle.
            if (Parcelable::class.java.isAssignableFrom(OGSession::class.java)) {
                result.putParcelable("session", this.session as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(OGSession::class.java)) {
                // A null session is still stored, as a null value under the key.
                result.putSerializable("session", this.session as Serializable?)
            }
            result.putBoolean("isResumeSession", this.isResumeSession)
            // A null trackId is stored as null rather than skipped.
            result.putString("trackId", this.trackId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never counts as equal.
        if (other?.javaClass != javaClass) return false
        other as HomeToLibrarySessionPreviewAction
        if (sessionId != other.sessionId) return false
        if (isSingle != other.isSingle) return false
        if (isDownloaded != other.isDownloaded) return false
        if (premium != other.premium) return false
        if (isExpert != other.isExpert) return false
        // Two null sessions count as equal.
        if (session != other.session) return false
        if (isResumeSession != other.isResumeSession) return false
        if (trackId != other.trackId) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in the same order as equals, multiplying by 31 each step; a null field
        // or false flag adds 0, a true flag adds 1.
        var result = sessionId.hashCode()
        result = 31 * result + (if (isSingle) 1 else 0)
        result = 31 * result + (if (isDownloaded) 1 else 0)
        result = 31 * result + premium.hashCode()
        result = 31 * result + (if (isExpert) 1 else 0)
        result = 31 * result + (session?.hashCode() ?: 0)
        result = 31 * result + (if (isResumeSession) 1 else 0)
        result = 31 * result + (trackId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The label is the navigation action's name, not the class name.
        return "ActionHomeFragmentToLibrarySessionPreviewFragment(sessionId=$sessionId, isSingle=$isSingle, isDownloaded=$isDownloaded, premium=$premium, isExpert=$isExpert, session=$session, isResumeSession=$isResumeSession, trackId=$trackId)"
    }
}

/*
 * Describes one navigation step from the download settings screen to the session overview,
 * carrying eight values that the navigation library reads through actionId and arguments. Each
 * read of arguments builds a new Bundle. The session goes in as a Parcelable or a Serializable,
 * depending on which interface OGSession implements at runtime. The hand-written hashCode and
 * toString replace the generated ones, while equals still comes from the data class.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.models.api.session.OGSession
import java.io.Serializable

data class DownloadSettingsToSessionOverviewAction(
        val sessionId: String,
        val premium: String,
        val trackId: String?,
        val session: OGSession?,
        val isSingle: Boolean,
        val isDownloaded: Boolean,
        val isExpert: Boolean,
        val isResumeSession: Boolean,
) : NavDirections {
    override val actionId: Int get() {
        return R.id.action_downloadSettingsFragment_to_downloadSessionOverviewFragment
    }

    /**
     * The suppression stops the casts below from being flagged as impossible. The isAssignableFrom
     * checks let only the cast matching OGSession's actual interface run. If OGSession implements
     * neither interface, no session key is written at all.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("sessionId", this.sessionId)
        result.putBoolean("isSingle", this.isSingle)
        result.putBoolean("isDownloaded", this.isDownloaded)
        result.putString("premium", this.premium)
        result.putBoolean("isExpert", this.isExpert)
        result.putBoolean("isResumeSession", this.isResumeSession)
        // A null trackId is still stored under its key as a null string, rather than the key being
        // left out.
        result.putString("trackId", this.trackId)

        if (Parcelable::class.java.isAssignableFrom(OGSession::class.java)) {
            result.putParcelable("session", this.session as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OGSession::class.java)) {
            result.putSerializable("session", this.session as Serializable?)
        }
        return result
    }

    // Hashes the arguments in navigation-argument order, not constructor order
    override fun hashCode(): Int {
        // Uses the same eight properties as the generated equals, so equal actions still hash
        // alike; the order only changes the number produced, not that guarantee.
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

    override fun toString(): String {
        return "ActionDownloadSettingsFragmentToDownloadSessionOverviewFragment(sessionId=" + sessionId +
                ", isSingle=" + isSingle + ", isDownloaded=" + isDownloaded + ", premium=" + premium +
                ", isExpert=" + isExpert + ", isResumeSession=" + isResumeSession + ", trackId=" + trackId +
                ", session=" + session + ")"
    }
}

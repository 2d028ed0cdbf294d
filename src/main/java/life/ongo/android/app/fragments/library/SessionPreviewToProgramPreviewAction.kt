/*
 * Describes the navigation step from session preview to program preview, carrying trackId and
 * isExpert. The bundle keys match what ProgramPreviewFragmentArgs.fromBundle reads, so the
 * destination always finds its required trackId.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import androidx.navigation.NavDirections

class SessionPreviewToProgramPreviewAction(
    val trackId: String,
    val isExpert: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_sessionPreviewFragment_to_programPreviewFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("isExpert", this.isExpert)
            result.putString("trackId", this.trackId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SessionPreviewToProgramPreviewAction -> false
            trackId != other.trackId -> false
            isExpert != other.isExpert -> false
            else -> true
        }
    }

    /**
     * This uses the same formula as ProgramPreviewFragmentArgs, so an action and the args built
     * from its bundle hash to the same value.
     */
    override fun hashCode(): Int = 31 * trackId.hashCode() + (if (isExpert) 1 else 0)

    override fun toString(): String {
        return "ActionSessionPreviewFragmentToProgramPreviewFragment(trackId=" + trackId + ", isExpert=" + isExpert + ")"
    }
}

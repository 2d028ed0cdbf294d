/*
 * Describes the navigation step from the library screen to program preview: actionId names the
 * action, and each read of arguments builds a new Bundle holding trackId and isExpert.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

data class ActionLibraryFragmentToProgramPreviewFragment(
    val trackId: String,
    val isExpert: Boolean
) : NavDirections {
    override val actionId: Int = R.id.action_libraryFragment_to_programPreviewFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            this.putString("trackId", this@ActionLibraryFragmentToProgramPreviewFragment.trackId)
            this.putBoolean("isExpert", this@ActionLibraryFragmentToProgramPreviewFragment.isExpert)
        }
}

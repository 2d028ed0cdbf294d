package life.ongo.android.app.fragments.home

import androidx.navigation.NavDirections
import navigation.HomeToLibrarySessionPreviewAction

/** The home tab's navigation: a session of the program carousel opens its session preview. */
object HomeFragmentDirections {
    fun actionHomeFragmentToLibrarySessionPreviewFragment(programId: String?, sessionId: String, isPremium: Boolean): NavDirections =
        HomeToLibrarySessionPreviewAction(sessionId, isPremium.toString(), programId, null, false, false, false, false)
}

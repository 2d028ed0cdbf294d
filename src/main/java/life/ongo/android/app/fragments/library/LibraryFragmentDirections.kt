package life.ongo.android.app.fragments.library

import androidx.navigation.NavDirections

/**
 * The library's navigation to a session's preview (Safe Args' directions of libraryFragment):
 * a single, a session of a program, or a downloaded session.
 */
class LibraryFragmentDirections private constructor() {
    companion object {
        fun actionLibraryFragmentToSessionPreviewFragment(
            sessionId: String,
            isPremium: Boolean,
            isDownloaded: Boolean = false,
            isSingle: Boolean = false,
        ): NavDirections = ActionLibraryFragmentToSessionPreviewFragment(
            sessionId, null, isPremium.toString(), null, isSingle, isDownloaded, false, false
        )
    }
}

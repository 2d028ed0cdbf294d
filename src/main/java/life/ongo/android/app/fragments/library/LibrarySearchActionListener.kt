package life.ongo.android.app.fragments.library

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import life.ongo.android.app.extensions.hideKeyboard

/**
 * The search key of the library's search field hides the keyboard: the query is already applied
 * as it is typed (LibrarySearchWatcher). Other keyboard actions are left to the field.
 */
class LibrarySearchActionListener(private val fragment: LibraryFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false
        fragment.hideKeyboard()
        return true
    }
}

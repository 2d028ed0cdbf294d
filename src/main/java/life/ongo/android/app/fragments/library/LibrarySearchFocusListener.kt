package life.ongo.android.app.fragments.library

import android.view.View
import android.widget.EditText

/**
 * The library search field's focus changes: the search header follows whether the field is empty
 * and focused (the library's part of StrengthFocusChangeListener, whose other kinds belong to the
 * session's strength element).
 */
class LibrarySearchFocusListener(
    private val searchInput: EditText,
    private val fragment: LibraryFragment,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        // Null or whitespace-only text counts as empty.
        fragment.updateAdapterFlag(searchInput.text.isNullOrBlank(), hasFocus)
    }
}

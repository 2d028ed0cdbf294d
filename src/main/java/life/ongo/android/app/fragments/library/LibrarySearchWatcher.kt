/*
 * Reacts to each edit of the library search box. It shows the search icon only while there is
 * text. Emptying the box clears the view model's search and reapplies the filters, and the trimmed
 * query is passed on to the fragment.
 */
package life.ongo.android.app.fragments.library

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LibrarySearchWatcher(private val fragment: LibraryFragment) : TextWatcher {

    override fun beforeTextChanged(magnituteValue: CharSequence?, exponent: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(magnituteValue: CharSequence?, exponent: Int, before: Int, count: Int) {
        // Trimmed, so a query of only spaces counts as empty.
        val searchQuery = magnituteValue.toString().trim()
        val isSearchEmpty = searchQuery.isEmpty()
        val hasFocus = fragment.binding.searchEditText.hasFocus()
        fragment.binding.searchIcon.visibility = if (isSearchEmpty) View.GONE else View.VISIBLE
        // Runs only when a term was set, so typing into an already empty box does not rerun the
        // filters.
        if (isSearchEmpty && fragment.viewModel.searchTerm != null) {
            val viewModel = fragment.viewModel
            viewModel.searchTerm = null
            viewModel.applyFilters()
        }
        fragment.updateAdapterFlag(isSearchEmpty, hasFocus)
        // updateSearchText runs on the Default dispatcher, off the main thread, and is cancelled
        // when the fragment's lifecycle ends.
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            fragment.updateSearchText(isSearchEmpty, searchQuery)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
    }
}

/*
 * Starts a community search each time the trimmed text of the search field changes. It records the
 * last trimmed query, shows the search icon only while that query is non-empty, and runs the
 * fragment's runSearch on the Default dispatcher, passing itself along.
 */
package life.ongo.android.app.fragments.community

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import life.ongo.android.app.extensions.visibleOrGone

class CommunitySearchTextWatcher(private val fragment: CommunitySearchFragment) : TextWatcher {
    private var lastQuery = ""

    /** The text last typed, trimmed. */
    val currentText: String get() = lastQuery

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Because of trimming, adding or removing only surrounding spaces leaves the query equal
        // to the last one, so the method returns early. Each new query launches a separate
        // coroutine in the fragment's lifecycleScope, which is cancelled when that lifecycle ends;
        // no handle to earlier launches is kept.
        val newQuery = sequence.toString().trim()
        if (newQuery == lastQuery) {
            return
        }
        lastQuery = newQuery
        fragment.binding.searchIcon.visibility = visibleOrGone(newQuery.isNotEmpty())
        fragment.lifecycleScope.launch(Dispatchers.Default) {
            fragment.runSearch(newQuery, this@CommunitySearchTextWatcher)
        }
    }
}

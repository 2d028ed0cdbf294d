/*
 * Runs a search when the keyboard's search action fires in one of two screens, picked by
 * actionType. Code 0 treats the fragment as CommunitySearchFragment, stores the query in its view
 * model, records an analytics event and refreshes. Any other code treats it as
 * PreviewTracksFragment and calls applySearch. In both cases the keyboard is then hidden.
 */
package life.ongo.android.app.fragments.community

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import life.ongo.android.app.fragments.settings.PreviewTracksFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.extensions.hideKeyboard

class SearchEditorActionListener(
    val editText: EditText,
    val fragment: Fragment,
    val actionType: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionType) {
            0 -> {
                // The cast throws if actionType does not match the fragment's actual class.
                val settingsFragment = fragment as CommunitySearchFragment

                with(settingsFragment) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val query = editText.text.toString()
                        with(settingsFragment.viewModel) {
                            // An empty field becomes null, so clearing the text and searching
                            // drops the search term.
                            this.query = if (query.isEmpty()) null else query
                            AnalyticsTracker.trackEvent("community-search-enter-query", null)
                            refresh()
                        }
                        this.hideKeyboard()
                    }
                }

                // Returns true for every action id, not only search, so the event always counts as
                // consumed.
                return true
            }
            else -> {
                val previewTracksFragment = fragment as PreviewTracksFragment

                with(previewTracksFragment) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        val query = editText.text.toString()
                        this.viewModel.applySearch(if (query.isEmpty()) null else query)
                        this.hideKeyboard()
                    }
                }

                return true
            }
        }
    }
}

/*
 * Handles two kinds of click on the library screen: kind 0 opens the soft keyboard, and any other
 * kind clears the search text, every filter and the search-found state before hiding the search
 * header.
 */
package life.ongo.android.app.fragments.library

import android.view.View
import com.google.firebase.crashlytics.internal.common.f_2
import kotlin.reflect.jvm.internal.calls.c_2

class LibraryClickListener(val fragment: LibraryFragment, val kind: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        // Kind is fixed at construction, so each instance serves one view, and any value other
        // than 0 takes the reset path.
        when (kind) {
            0 -> {
                fragment.apply { showSoftKeyboard() }
            }
            else -> {
                with(fragment) {
                    f_2.w(this)
                    binding.filterToolbar.reset()
                    binding.searchEditText.text.clear()
                    c_2.A(viewModel.categoryLive, false)
                    // Each filter field is reset with an applyFilter call after it, so the view
                    // model recomputes after every change and again at the end.
                    viewModel.bookmarksOnly = false
                    viewModel.applyFilter()
                    viewModel.downloadedOnly = false
                    viewModel.applyFilter()
                    viewModel.selectedCategory = null
                    viewModel.applyFilter()
                    viewModel.selectedDuration = null
                    viewModel.applyFilter()
                    viewModel.offset = 0
                    viewModel.selectedLevel = null
                    viewModel.applyFilter()
                    viewModel.selectedStyle = null
                    c_2.A(viewModel.selectedStyleLive, null)
                    viewModel.applyFilter()
                    viewModel.applyFilter()
                    c_2.A(viewModel.searchResult.isSearchFound, false)
                    // With both adapter flags false the search header is hidden.
                    updateAdapterFlag(false, false)
                }
            }
        }
    }
}

package life.ongo.android.app.fragments.library

import android.view.View
import life.ongo.android.app.extensions.update
import life.ongo.android.app.extensions.hideKeyboard

/**
 * Kind 0 shows the keyboard; any other kind clears the search text and every filter.
 */
class LibraryClickListener(val fragment: LibraryFragment, val kind: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                fragment.apply { showSoftKeyboard() }
            }
            else -> {
                with(fragment) {
                    this.hideKeyboard()
                    binding.filterToolbar.reset()
                    binding.searchEditText.text.clear()
                    viewModel.categoryLive.update(false)
                    viewModel.bookmarksOnly = false
                    viewModel.applyFilter()
                    viewModel.downloadedOnly = false
                    viewModel.applyFilter()
                    viewModel.selectedCategory = null
                    viewModel.applyFilter()
                    viewModel.selectedDuration = null
                    viewModel.applyFilter()
                    // Offset is zeroed before the remaining applyFilter calls, so they run from
                    // the start.
                    viewModel.offset = 0
                    viewModel.selectedLevel = null
                    viewModel.applyFilter()
                    viewModel.selectedStyle = null
                    viewModel.selectedStyleLive.update(null)
                    viewModel.applyFilter()
                    viewModel.applyFilter()
                    viewModel.searchResult.isSearchFound.update(false)
                    // Adapter flags are set to match the bookmarksOnly and downloadedOnly values
                    // cleared above.
                    updateAdapterFlag(bookmarksOnly = false, downloadedOnly = false)
                }
            }
        }
    }
}

/*
 * After a half-second pause, stores non-empty text as the search term and reapplies filters.
 */
package life.ongo.android.app.fragments.library

import kotlinx.coroutines.delay

internal suspend fun LibraryFragment.updateSearchText(isEmptyText: Boolean, text: String) {
    delay(500)

    if (isEmptyText) {
        return
    }

    viewModel.searchTerm = text
    viewModel.applyFilters()
}

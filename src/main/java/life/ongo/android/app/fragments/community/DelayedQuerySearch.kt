package life.ongo.android.app.fragments.community

import kotlinx.coroutines.delay
import life.ongo.android.app.managers.AnalyticsTracker

/**
 * Waits 500 ms so that fast typing runs one search, for the latest text only.
 */
internal suspend fun delayedQuerySearch(
    query: String,
    fragment: CommunitySearchFragment
) {
    delay(500)
    // Only search when the text has not changed during the delay
    if (query != fragment.queryEditTextWatcher.currentText) return

    fragment.viewModel.query = query
    AnalyticsTracker.trackEvent("community-search-enter-query", null)
    fragment.viewModel.refresh()
}

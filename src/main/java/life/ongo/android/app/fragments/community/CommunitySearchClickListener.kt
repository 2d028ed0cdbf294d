/*
 * Handles clicks on the community search screen's controls, choosing behaviour by the action code
 * fixed at construction. Code 0 clears the query and result count and refreshes. Codes 1 and 2
 * copy a toggle's checked state into a view model filter and refresh. Any other code opens a sort
 * menu with the current order marked, and CommunitySearchFragmentSortListener handles the choice.
 * Each branch records an analytics event.
 */
package life.ongo.android.app.fragments.community

import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.android.ui.dialog.DrawerMenuActionDialog
import com.telvora.android.ui.dialog.OGDrawerAction
import life.ongo.android.app.managers.AnalyticsTracker

class CommunitySearchClickListener(
    val fragment: CommunitySearchFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> with(fragment.binding) {
                with(fragment) {
                    // Setting query to null before refresh makes the refresh run without a search
                    // term, and the repository's stored result count is cleared after it.
                    this.binding.searchEditText.text.clear()
                    this.binding.resultCount.text = ""
                    viewModel.query = null
                    AnalyticsTracker.trackEvent("community-search-enter-query", null)
                    viewModel.refresh()
                    viewModel.communityRepository.clearResultCount()
                    com.google.firebase.crashlytics.internal.common.f_2.w(this)
                }
            }
            1 -> {
                // The toggle's state is read at click time, so the filter matches what the user
                // sees. Refresh runs after the flag is set so the new filter takes effect.
                val active = fragment.binding.questionsToggle.isChecked
                fragment.viewModel.let {
                    it.includeJoined = active
                    it.refresh()
                }
                AnalyticsTracker.trackEvent(
                    eventName = "community-search-toggle-questions",
                    attributes = mapOf("value" to active)
                )
            }
            2 -> {
                val active = fragment.binding.postsToggle.isChecked
                fragment.viewModel.let {
                    it.includeArchived = active
                    it.refresh()
                }
                AnalyticsTracker.trackEvent(
                    eventName = "community-search-toggle-posts",
                    attributes = mapOf("value" to active)
                )
            }
            else -> {
                // Maps the current page value to its label; for example, 2 gives the popular-sort
                // string. Values outside 1 to 3 give null, and then no entry is marked.
                val order = when (fragment.viewModel.pageLiveData.value) {
                    1 -> R.string.community_search_sort_latest
                    2 -> R.string.community_search_sort_popular
                    3 -> R.string.community_search_sort_commented
                    else -> null
                }
                val selectedTitle = order?.let { it1 -> fragment.context?.resources?.getString(it1) }
                // Each sort option becomes a drawer action, selected when its text equals the
                // current label. A missing context gives an empty list.
                val values = fragment.context?.resources?.getTextArray(R.array.community_search_sort_options)
                    ?.map { OGDrawerAction(null, text = it.toString(), selected = it == selectedTitle) }
                    .orEmpty()

                DrawerMenuActionDialog(
                    fragment.requireContext(),
                    values,
                    R.string.community_search_sort_title,
                    CommunitySearchFragmentSortListener(fragment)
                ).show()
                // Dialog.show does not block, so this records the order shown on sortButton when
                // the menu opens, not the one the user then picks.
                AnalyticsTracker.trackEvent(
                    eventName = "community-search-select-sort",
                    attributes = mapOf("order" to fragment.binding.sortButton.text.toString())
                )
            }
        }
    }
}

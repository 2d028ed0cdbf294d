package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import life.ongo.android.app.fragments.library.LibraryFragment

/**
 * A screen's pull to refresh, chosen by kind: 15 reloads the library's catalog (the target is a
 * LibraryFragment), showing the spinner until the catalog has loaded.
 */
class Refresh(private val target: Any, private val kind: Int) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        when (kind) {
            15 -> {
                val viewModel = (target as LibraryFragment).viewModel
                viewModel.forceRefresh = true
                viewModel.refresh()
            }
        }
    }
}

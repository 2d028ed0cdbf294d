/*
 * Sends a "community-feed-scroll" analytics event on every scroll callback of the list, ignoring
 * dx and dy, so one gesture can log many events.
 */
package life.ongo.android.app.fragments.community

import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.managers.AnalyticsTracker

class CommunityScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        AnalyticsTracker.trackEvent("community-feed-scroll", null)
    }
}

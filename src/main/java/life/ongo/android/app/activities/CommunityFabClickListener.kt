package life.ongo.android.app.activities

import android.app.Activity
import android.view.View
import androidx.navigation.Navigation
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.managers.AnalyticsTracker

/**
 * The community button of the main shell: opens the screen that creates a community post.
 */
class CommunityFabClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.trackEvent("community-feed-pressed-new-post", null)
        Navigation.findNavController(activity, R.id.nav_host_container).navigate(R.id.communityCreateFragment)
    }
}

/*
 * Turns taps on the treadmill tracker's buttons into run tracker transition broadcasts: clickType
 * 0 asks for running, 1 for finished, and any other value for paused. The listener only sends the
 * request, and the tracking state changes wherever those broadcasts are received.
 */
package life.ongo.android.app.fragments.run_tracker

import android.view.View
import life.ongo.android.app.extensions.sendAppBroadcast

class RunTrackerTreadmillClickListener(
    private val fragment: RunTrackerTreadmillFragment,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                // When the fragment is detached, context is null and no broadcast is sent.
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING")
                }
            }
            1 -> {
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_FINISHED")
                }
            }
            else -> {
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_PAUSED")
                }
                // The fab is revealed even when no pause broadcast could be sent.
                with(fragment.binding) {
                    if (tertiaryFab.visibility == View.GONE) {
                        tertiaryFab.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}

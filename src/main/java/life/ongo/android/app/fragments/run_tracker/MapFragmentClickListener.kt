/*
 * Handles the map screen's buttons: each listener is built with a clickType, and onClick picks the
 * action from it, mostly by broadcasting a run-tracker request. Each broadcast is skipped when the
 * fragment has no context.
 */
package life.ongo.android.app.fragments.run_tracker

import android.view.View
import androidx.core.content.ContextCompat
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.extensions.sendAppBroadcast

class MapFragmentClickListener(val fragment: RunTrackerMapFragment, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {

        when (clickType) {

            BUTTON_FOLLOW -> {
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_USER_LOCATION")
                }
            }

            BUTTON_FINISH -> {
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_FINISHED")
                }
            }

            // Resume goes straight to the fragment, with no broadcast from here.
            BUTTON_RESUME -> {
                fragment.resumeRun()
            }

            // Flips cameraLocked, then shows the unlock icon when the flag is now true and the
            // lock icon otherwise. The same click also broadcasts the mute-volume request.
            BUTTON_MUTE -> {
                fragment.cameraLocked = !fragment.cameraLocked
                fragment.binding.mFabSettings.setImageDrawable(
                    ContextCompat.getDrawable(
                        fragment.requireContext(),
                        if (fragment.cameraLocked) R.drawable.map_unlock_outline else R.drawable.map_lock_outline
                    )
                )
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_REQUEST_MUTE_VOLUMN")
                }
            }

            else -> {
                fragment.context?.let {
                    it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_PAUSED")
                }
                if (fragment.binding.mFabResume.visibility == View.GONE)
                    fragment.binding.mFabResume.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        private const val BUTTON_MUTE = 3
        private const val BUTTON_RESUME = 2
        private const val BUTTON_FINISH = 1
        private const val BUTTON_FOLLOW = 0
    }

}

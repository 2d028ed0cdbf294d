package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.view.View
import life.ongo.android.app.managers.RunTrackerState

/**
 * @param clickType value of 0 toggles between running and paused, otherwise the run is finished
 */
class RunTrackerV2ClickListener(
    private val fragment: RunTrackerV2Fragment, private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val runState = fragment.viewModel.presenter?.runTrackerState
                // Any state other than RUNNING, including a null presenter or state, resumes the
                // run; only RUNNING pauses it.
                val intent = if (runState == RunTrackerState.Running) {
                    Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_PAUSED")
                } else {
                    Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RUNNING")
                }
                // The broadcast is limited to this app's package; the return below skips sending
                // when the fragment has no context.
                intent.setPackage(fragment.context?.packageName)
                (fragment.context ?: return).sendBroadcast(intent)
            }
            else -> {
                fragment.context?.let { context ->
                    val intent = Intent(
                        "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_FINISHED"
                    )
                    intent.setPackage(fragment.context?.packageName)
                    context.sendBroadcast(intent)
                }
            }
        }
    }
}

package life.ongo.android.app.activities

import android.app.AlertDialog
import androidx.activity.OnBackPressedCallback
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

/**
 * Back in the run tracker does not simply close it: it asks first, since leaving ends the run. Leaving
 * quits the tracker (RunTrackerDialogClickListener, mode 1); staying only closes the question.
 */
class RunTrackerBackPressedCallback(private val activity: RunTrackerActivity) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.run_tracker_exit_title)
            .setMessage(R.string.run_tracker_exit_message)
            .setPositiveButton(R.string.run_tracker_exit_confirm, RunTrackerDialogClickListener(activity, 1))
            .setNegativeButton(R.string.run_tracker_exit_cancel, null)
            .show()
    }
}

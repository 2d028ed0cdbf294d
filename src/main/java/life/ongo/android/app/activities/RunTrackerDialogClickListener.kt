/*
 * Handles a run-tracker dialog button by mode. Mode 0 deletes the auto-saved workout and dismisses
 * the dialog. Every other mode quits the run: it broadcasts a quit action, resets the shared run
 * type to None, and closes the activity.
 */
package life.ongo.android.app.activities

import android.content.DialogInterface
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.utils.file.OGFolder
import life.ongo.android.app.viewmodels.RunTrackerState2

class RunTrackerDialogClickListener(
    val owner: FragmentActivity,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val activity = owner as OGActivity
                // Discard the auto-saved workout
                activity.runTrackerAutoSaveUtil.fileSerializer.fileUtil.deleteFile(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")
                dialog.dismiss()
            }
            else -> {
                val activity = owner
                val intent = Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_QUIT_RUN_TRACKER")
                // Restricting the broadcast to this package means only the app's own receivers get
                // the quit action.
                intent.setPackage(activity.packageName)
                activity.sendBroadcast(intent)
                // The run tracker's view model is the one state the graph shares between its screens.
                (OGApplication.ogComponent.statelessProvider.get() as RunTrackerState2).runType = RunTrackerRunType.None
                dialog.dismiss()
                // The dialog is dismissed before the activity finishes, so it does not outlive its
                // window.
                activity.finish()
            }
        }
    }
}

/*
 * Cancelling the resume dialog, by Back or an outside tap, deletes the saved run-tracker workout,
 * the same as declining it.
 */
package life.ongo.android.app.activities

import android.content.DialogInterface
import life.ongo.android.app.utils.file.OGFolder

class RunTrackerCancelListener(
    val activity: OGActivity,
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        // Discard the auto-saved workout
        activity.runTrackerAutoSaveUtil.fileSerializer.fileUtil.deleteFile(OGFolder.RUN_TRACKER, "runTrackerSavedWorkout")
    }
}

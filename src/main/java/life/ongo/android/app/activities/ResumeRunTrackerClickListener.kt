/*
 * Handles a dialog button in one of two ways, chosen by mode, with target and payload cast to
 * match. Mode 0 resumes a saved run: it restarts the tracking service with the saved workout,
 * opens the run tracker, and closes the dialog. Every other mode passes the prompt's health-data
 * objectId to the holder's listener.
 */
package life.ongo.android.app.activities

import android.content.DialogInterface
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import life.ongo.android.app.adapters.session_summary.holder.PromptViewHolder
import life.ongo.android.app.models.api.health.OGHealthData
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService

class ResumeRunTrackerClickListener(
    val target: Any,
    val payload: Any,
    val mode: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> {
                val context = target as OGActivity
                val presenter = payload as RunTrackerPresenter
                // Restart the tracking service with the saved workout
                val serviceIntent = Intent(context, OGRunTrackerService::class.java)
                serviceIntent.putExtra("savedWorkout", presenter)
                // The service is started before any screen opens, so the run tracker opens with
                // tracking already restarted.
                ContextCompat.startForegroundService(context, serviceIntent)
                val sessionIntent = Intent(context, SessionActivity::class.java)
                sessionIntent.putExtra("sessionId", presenter.sessionId)
                sessionIntent.putExtra("elementId", presenter.elementId)
                val runTrackerIntent = Intent(context, RunTrackerActivity::class.java)
                runTrackerIntent.putExtra("metaData", presenter.metaData)
                runTrackerIntent.putExtra("runType", presenter.runType)
                // Open the run tracker on top of its session when it belongs to one
                if (presenter.sessionId != "" && presenter.elementId != "") {
                    val stackBuilder = TaskStackBuilder.create(context)
                    stackBuilder.addNextIntentWithParentStack(sessionIntent)
                    stackBuilder.addNextIntent(runTrackerIntent)
                    stackBuilder.startActivities()
                } else {
                    context.startActivity(runTrackerIntent)
                }
                dialog.dismiss()
            }
            else -> {
                val holder = target as PromptViewHolder
                val healthData = payload as OGHealthData
                // If the listener is null, nothing happens, and this branch leaves the dialog
                // open.
                holder.listener?.onMediaClicked(healthData.objectId)
            }
        }
    }
}

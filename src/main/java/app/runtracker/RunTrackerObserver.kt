/*
 * Turns LiveData updates from the run tracker service into output the user and the app can see,
 * with kind, fixed at construction, choosing the path. Kind 0 takes a RunTrackerPresenter, posts
 * or refreshes the tracking notification, and rebroadcasts the presenter inside the app. Every
 * other kind takes an AudioGuideRunner and only rebroadcasts it. A value of the wrong type, or
 * null, makes the cast throw.
 */
package app.runtracker

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import android.app.PendingIntent
import android.content.Intent

import androidx.lifecycle.Observer

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R


import java.util.Locale

import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.models.local.run_tracker.AudioGuideRunner
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.services.android.OGRunTrackerService
import life.ongo.android.app.utils.UnitConversionUtil

class RunTrackerObserver(
    private val service: OGRunTrackerService,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val service = service
        when (kind) {
            0 -> {
                val presenter = value as RunTrackerPresenter
                val time = UnitConversionUtil.formatPaceMinutes(presenter.secondsElapsed)
                val distance = UnitConversionUtil.formatDistance(presenter.distanceTraveled, false)
                // Capitalises the first letter of the state's text with the default locale, so a
                // state whose text is "paused" gives "Run Tracking: Paused".
                val title = "Run Tracking: ${presenter.runTrackerState.toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }}"
                var message = "Time: $time"
                // Distance is added only for RunTrackerRunType.Running; other run types show
                // elapsed time alone.
                if (presenter.runType == RunTrackerRunType.Running) {
                    message += " | Distance: $distance"
                }

                val notificationIntent = Intent(service, RunTrackerActivity::class.java).apply {
                    putExtra("runType", presenter.runType)
                    putExtra("metaData", presenter.metaData)
                }
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces
                // its extras on each update, so a tap opens the activity with the latest run type
                // and metadata.
                val pendingIntent = PendingIntent.getActivity(
                    service,
                    0,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )

                val builder = NotificationCompat.Builder(service, "runTracking")
                builder.setContentTitle(title)
                builder.setContentText(message)
                builder.setSmallIcon(R.mipmap.ic_launcher)
                builder.setContentIntent(pendingIntent)
                val notification = builder.build()

                // Posting under the service's fixed notificationId replaces the previous
                // notification instead of adding another; nothing is posted while notifications
                // are turned off for the app.
                if (NotificationManagerCompat.from(service).areNotificationsEnabled()) {
                    NotificationManagerCompat.from(service).notify(
                        OGRunTrackerService.notificationId,
                        notification
                    )
                }

                val intent = Intent().apply {
                    action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_PRESENTER_UPDATE"
                    // setPackage limits the broadcast to receivers in this app's own package.
                    setPackage(service.packageName)
                    this.putExtra("presenter", presenter)
                }
                service.sendBroadcast(intent)
            }
            else -> {
                val audioRunner = value as AudioGuideRunner
                val intent = Intent().apply {
                    action = "app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_AUDIO_UPDATE"
                    setPackage(service.packageName)
                    this.putExtra("audio", audioRunner)
                }
                service.sendBroadcast(intent)
            }
        }
    }
}

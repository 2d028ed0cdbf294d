/*
 * Turns a tap on a push notification into a launch of OGActivity, passing the notification's
 * launch URL, if there is one, as the intent data.
 */
package life.ongo.android.app

import android.content.Intent
import android.net.Uri

import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener

import life.ongo.android.app.activities.OGActivity

class NotificationClickHandler(val application: OGApplication) :
    INotificationClickListener {
    override fun onClick(event: INotificationClickEvent) {
        val launchUrl = event.notification.launchURL
        val uri = launchUrl?.let { Uri.parse(it) }
        val intent = Intent(application.applicationContext, OGActivity::class.java).apply {
            data = uri
            // NEW_TASK is needed because the start comes from the application rather than an
            // activity; REORDER_TO_FRONT brings a running OGActivity forward instead of stacking
            // another.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        }
        application.startActivity(intent)
    }
}

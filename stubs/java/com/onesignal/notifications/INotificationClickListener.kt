// Stand-in for the OneSignal push SDK's click types (not served here).
package com.onesignal.notifications

interface INotification {
    val launchURL: String?
}

interface INotificationClickEvent {
    val notification: INotification
}

interface INotificationClickListener {
    fun onClick(event: INotificationClickEvent)
}

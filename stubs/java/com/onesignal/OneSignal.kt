// Stand-in for the OneSignal push SDK (not served here). There is no push service: initialising, logging in and
// out are recorded, and click listeners are kept, but no notification ever arrives.
package com.onesignal

import android.content.Context
import com.onesignal.notifications.INotificationClickListener

object OneSignal {
    var appId: String? = null
        private set
    var externalId: String? = null
        private set

    fun initWithContext(context: Context, appId: String) {
        this.appId = appId
    }

    fun login(externalId: String) {
        this.externalId = externalId
    }

    fun logout() {
        externalId = null
    }

    object Notifications {
        val clickListeners = mutableListOf<INotificationClickListener>()

        fun addClickListener(listener: INotificationClickListener) {
            clickListeners += listener
        }
    }
}

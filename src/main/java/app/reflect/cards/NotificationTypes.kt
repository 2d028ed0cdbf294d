package app.reflect.cards

import life.ongo.android.app.models.api.home.OGUserNotification

/**
 * Exposes the notification types supported by [OGUserNotification].
 */
class NotificationTypes private constructor() {
    /**
     * Reads OGUserNotification.SUPPORTED_TYPES on every access instead of keeping a copy.
     */
    companion object {
        /** Notification types taken from [OGUserNotification.SUPPORTED_TYPES]. */
        val SUPPORTED_TYPES: List<String>
            get() = OGUserNotification.SUPPORTED_TYPES
    }
}

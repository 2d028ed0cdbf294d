/*
 * Sends one named event to each analytics backend whose flag is on: Rudder, then Segment, then
 * AppsFlyer. Screen views go through the same event path. The flags and the Rudder client are
 * shared mutable state that is set from outside. The Segment and AppsFlyer calls reach their SDK
 * singletons through the application context.
 */
package life.ongo.android.app.managers

import com.appsflyer.AppsFlyerLib
import com.segment.analytics.Properties
import com.rudderstack.android.sdk.core.RudderClient
import com.rudderstack.android.sdk.core.RudderProperty
import com.segment.analytics.Analytics
import life.ongo.android.app.OGApplication

object AnalyticsTracker {
    var rudderEnabled = false
    var segmentEnabled = false
    var appsFlyerEnabled = false
    var dispatchEnabled = false

    var rudderClient: RudderClient? = null

    /**
     * A null or empty property map sends the bare event name to Rudder and a null property set to
     * Segment, while AppsFlyer receives the map exactly as given.
     */
    fun trackEvent(eventName: String, extraProperties: Map<String, Any?>?) {
        if (rudderEnabled) {
            if (extraProperties != null && extraProperties.any()) {
                val properties = RudderProperty()

                for (item in extraProperties) {
                    properties.put(item.key, item.value)
                }

                // The event goes out only once rudderClient is set.
                rudderClient?.track(eventName, properties)
            }
            else {
                rudderClient?.track(eventName)
            }
        }
        if (segmentEnabled) {
            val context = OGApplication.appContext

            if (extraProperties != null && extraProperties.any()) {
                val properties = Properties()

                for (item in extraProperties) {
                    properties.put(item.key, item.value)
                }

                Analytics.with(context).track(eventName, properties)
            }
            else {
                Analytics.with(context).track(eventName, null)
            }
        }
        if (appsFlyerEnabled) {
            val context = OGApplication.appContext
            AppsFlyerLib.getInstance().logEvent(context, eventName, extraProperties)
        }
    }

    fun trackScreen(screenName: String, extraProperties: Map<String, Any>?) {
        // The caller's map is copied, so adding the screen key never changes it, and any "screen"
        // entry the caller passed is overwritten; for example, {"tab":"home"} with "Settings" goes
        // out as "screen-viewed" with {"tab":"home","screen":"Settings"}.
        val eventList = extraProperties?.toMutableMap() ?: mutableMapOf()
        eventList["screen"] = screenName

        trackEvent("screen-viewed", eventList)
    }
}

package life.ongo.android.app.managers

import androidx.work.impl.m0_2
import com.appsflyer.AppsFlyerLib
import com.rudderstack.android.sdk.core.x_2
import com.segment.analytics.w_2
import life.ongo.android.app.OGApplication
import tracking.EventDispatcher

object AnalyticsTracker {
    var rudderEnabled = false
    var segmentEnabled = false
    var appsFlyerEnabled = false
    var dispatchEnabled = false

    var rudderClient: EventDispatcher? = null

    /**
     * Each enabled flag sends the event to its own backend independently, so one call can reach
     * several.
     */
    fun trackEvent(eventName: String, extraProperties: Map<String, Any>?) {
        if (rudderEnabled) {
            // An empty map is handled like null: the event goes out with no properties.
            if (extraProperties != null && extraProperties.any()) {
                val properties = x_2()

                for (item in extraProperties) {
                    properties.a(item.value, item.key)
                }

                // Dispatch waits for rudderClient to be set, though the event itself goes through
                // EventDispatcher.
                if (rudderClient != null) {
                    var rconfig = m0_2(5)
                    rconfig.p = eventName
                    rconfig.w = properties

                    var c = rconfig.a()
                    c.l("track")

                    EventDispatcher.dispatch(c)
                }
            }
            else {
                if (rudderClient != null) {
                    var rconfig = m0_2(5)
                    rconfig.p = eventName

                    var c = rconfig.a()
                    c.l("track")

                    EventDispatcher.dispatch(c)
                }
            }
        }
        if (segmentEnabled) {
            val context = OGApplication.appContext

            if (extraProperties != null && extraProperties.any()) {
                val properties = w_2()

                for (item in extraProperties) {
                    properties.put(item.key, item.value)
                }

                com.segment.analytics.c_2.i(context).h(eventName, properties)
            }
            else {
                com.segment.analytics.c_2.i(context).h(eventName, null)
            }
        }
        if (appsFlyerEnabled) {
            val context = OGApplication.appContext
            // AppsFlyer receives extraProperties unchanged, including null or empty.
            AppsFlyerLib.getInstance().logEvent(context, eventName, extraProperties)
        }
    }

    fun trackScreen(screenName: String, extraProperties: Map<String, Any>?) {
        // Copies into a new map so the caller's map is untouched; any caller-supplied screen key
        // is overwritten.
        val eventList = extraProperties?.toMutableMap() ?: mutableMapOf()
        eventList["screen"] = screenName

        trackEvent("screen-viewed", eventList)
    }
}

package analytics

import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.integrations.Integration

/**
 * The device-mode destinations the app adds to Segment (only with a Segment write key). None is
 * bundled here: the factory makes no integration, so Segment sends its events to its own servers
 * alone.
 */
object SegmentIntegrations {
    @JvmField
    val factory: Integration.Factory = object : Integration.Factory {
        override fun create(settings: ValueMap, analytics: Analytics): Integration<*>? = null

        override fun key(): String = "OnGo"
    }
}

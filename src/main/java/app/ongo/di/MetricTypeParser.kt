/*
 * Maps the strings "count" and "gauge" to the matching MetricType; any other string, including one
 * in different case, throws IllegalArgumentException naming it.
 */
package app.ongo.di

import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricType
import text.StringBuilderAppender

object MetricTypeParser {
    @JvmStatic
    fun parseMetricType(type: String): MetricType {
        return when (type) {
            "count" -> MetricType.COUNTER
            "gauge" -> MetricType.GAUGE
            else -> throw IllegalArgumentException(StringBuilderAppender.append("Invalid metric type ", type))
        }
    }
}

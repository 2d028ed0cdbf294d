/*
 * Builds counter metric records and hands them to the reservoir, unless recording is switched off
 * through the enabled flag.
 */
package metrics

import app.ongo.di.ProvidersFactory
import com.rudderstack.android.ruddermetricsreporterandroid.internal.n_2
import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricModel
import com.rudderstack.android.ruddermetricsreporterandroid.metrics.MetricType
import java.util.concurrent.atomic.AtomicBoolean

class CounterRecorder(val reservoir: n_2, enabled: Boolean) {

    /**
     * Atomic, so the flag can be flipped from another thread and read without locking.
     */
    val enabled = AtomicBoolean(enabled)

    /**
     * Declared as an extension, so callers need a ProvidersFactory receiver, whose module becomes
     * the first MetricModel argument.
     */
    fun ProvidersFactory.recordCounter(value: Long, attributes: Map<String, String>) {
        // When disabled, nothing is built or sent.
        if (!enabled.get()) {
            return
        }
        val metricData = MetricModel(
            module,
            MetricType.COUNTER,
            value,
            attributes
        )
        reservoir.c(metricData)
    }
}

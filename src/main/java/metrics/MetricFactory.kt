/*
 * Creates ProvidersFactory instances named by the caller, each tied to this factory's
 * CounterRecorder.
 */
package metrics

import app.ongo.di.ProvidersFactory
import com.rudderstack.android.ruddermetricsreporterandroid.internal.o_2

class MetricFactory(val aggregatorHandler: CounterRecorder) {

    // The syncer is accepted but not kept.
    constructor(aggregatorHandler: CounterRecorder, syncer: o_2) : this(aggregatorHandler)

    /**
     * The temporary MetricFactory only passes the same recorder through.
     */
    fun createCounter(name: String) = ProvidersFactory(name, MetricFactory(aggregatorHandler).aggregatorHandler)
}

/*
 * Shared singleton flow collector that runs filterNotNull over each emitted list and then returns
 * Unit.
 */
package life.ongo.android.app.fragments.payments;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.collections.CollectionsKt;

public final class PaymentFlowCollector implements FlowCollector {
    public static final PaymentFlowCollector INSTANCE = new PaymentFlowCollector();

    @Override
    public final Object emit(Object it, Continuation completion) {

        // The cast assumes every emitted value is a List; any other type throws ClassCastException
        // here.
        CollectionsKt.filterNotNull((Iterable) (List) it);
        return Unit.INSTANCE;
    }
}

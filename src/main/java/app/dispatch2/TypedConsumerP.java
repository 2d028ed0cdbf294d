/*
 * A TypedConsumer with no fields, built from two c2 values and an action number. invoke passes its
 * argument to e_2.C without branching.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import com.google.android.exoplayer2.c2;
import mediautil.TypedConsumer;

public final class TypedConsumerP implements TypedConsumer {
    public TypedConsumerP(int action, c2 currentPositionInfo, c2 previousPositionInfo, EventDispatcher aDispatcher) {
    }

    @Override
    public final void invoke(Object save) {
        e_2.C(save);
        throw null;
    }
}

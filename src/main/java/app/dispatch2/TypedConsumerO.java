/*
 * A TypedConsumer whose kind picks a branch of invoke: cases 0 and 1 or a default, each passing
 * the argument to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import mediautil.TypedConsumer;

public final class TypedConsumerO implements TypedConsumer {
    public final int kind;

    /**
     * Sets kind to 2 whatever action is, so invoke takes the default branch; the four-argument
     * constructor stores action instead.
     */
    public TypedConsumerO(int action, EventDispatcher aDispatcher, boolean shuffleModeEnabled) {
        this.kind = 2;
    }

    public TypedConsumerO(EventDispatcher aDispatcher, boolean shuffleModeEnabled, int a, int action) {
        this.kind = action;
    }

    @Override
    public final void invoke(Object save) {
        switch (this.kind) {
            case 0:
                e_2.C(save);
                throw null;
            case 1:
                e_2.C(save);
                throw null;
            default:
                e_2.C(save);
                throw null;
        }
    }
}

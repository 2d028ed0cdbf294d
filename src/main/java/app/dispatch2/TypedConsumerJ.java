/*
 * A TypedConsumer that records action as kind at construction. invoke branches on kind with case 0
 * and a default, and each passes the argument to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import mediautil.TypedConsumer;

public final class TypedConsumerJ implements TypedConsumer {
    public final int kind;

    public TypedConsumerJ(EventDispatcher aDispatcher, int a, long bitrateEstimate, long handle, int action) {
        this.kind = action;
    }

    @Override
    public final void invoke(Object save) {
        switch (this.kind) {
            case 0:
                e_2.C(save);
                throw null;
            default:
                e_2.C(save);
                throw null;
        }
    }
}

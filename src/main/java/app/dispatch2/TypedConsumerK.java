/*
 * A TypedConsumer whose action argument becomes kind. invoke switches over kind with separate
 * cases 0 through 4 and a default that covers every other value, negatives included. Each branch
 * passes the argument to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import mediautil.TypedConsumer;

public final class TypedConsumerK implements TypedConsumer {
    public final int kind;

    public TypedConsumerK(EventDispatcher aDispatcher, int a, int action) {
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
            case 2:
                e_2.C(save);
                throw null;
            case 3:
                e_2.C(save);
                throw null;
            case 4:
                e_2.C(save);
                throw null;
            default:
                e_2.C(save);
                throw null;
        }
    }
}

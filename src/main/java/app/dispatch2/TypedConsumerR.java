/*
 * A TypedConsumer whose kind is fixed by which constructor runs. The (int, long) constructor sets
 * 1, which invoke handles in its default branch, and the (long, int) constructor sets 0, which has
 * its own case.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import mediautil.TypedConsumer;

public final class TypedConsumerR implements TypedConsumer {
    public final int kind;

    public TypedConsumerR(EventDispatcher aDispatcher, int a, long b) {
        this.kind = 1;
    }

    public TypedConsumerR(EventDispatcher aDispatcher, long elapsedMs, int duplicate) {
        this.kind = 0;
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

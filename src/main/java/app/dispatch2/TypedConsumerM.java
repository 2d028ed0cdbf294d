/*
 * A TypedConsumer that takes action as its first constructor argument, ahead of the dispatcher and
 * the flag, and stores it as kind. invoke has cases 0, 1 and 2 and a default, each passing the
 * argument to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import mediautil.TypedConsumer;

public final class TypedConsumerM implements TypedConsumer {
    public final int kind;

    public TypedConsumerM(int action, EventDispatcher aDispatcher, boolean isPlaying) {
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
            default:
                e_2.C(save);
                throw null;
        }
    }
}

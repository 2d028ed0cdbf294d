/*
 * A TypedConsumer built from a dispatcher, a PlaybackException and an action number stored as
 * kind. invoke has case 0 and a default, both passing the argument to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import com.google.android.exoplayer2.PlaybackException;
import mediautil.TypedConsumer;

public final class TypedConsumerN implements TypedConsumer {
    public final int kind;

    public TypedConsumerN(EventDispatcher aDispatcher, PlaybackException error, int action) {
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

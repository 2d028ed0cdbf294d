/*
 * A TypedConsumer built from a dispatcher, a v0_2, a MediaEvaluation and an action number. action
 * becomes kind, and invoke's switch has case 0 and a default, both handing the argument to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import com.google.android.exoplayer2.v0_2;
import mediautil.TypedConsumer;
import playback.MediaEvaluation;

public final class TypedConsumerG implements TypedConsumer {
    public final int kind;

    public TypedConsumerG(EventDispatcher aDispatcher, v0_2 current, MediaEvaluation media, int action) {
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

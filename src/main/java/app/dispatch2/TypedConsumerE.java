/*
 * A TypedConsumer whose constructor stores action as kind. invoke switches on kind, with cases 0
 * and 1 and a default for every other value, and each branch passes its argument to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import mediautil.TypedConsumer;
import source.LoadData;
import source.LoadInfo;

public final class TypedConsumerE implements TypedConsumer {
    public final int kind;

    public TypedConsumerE(EventDispatcher aDispatcher, LoadInfo extrasReader, LoadData eventListener, int action) {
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

/*
 * A TypedConsumer with no fields whose invoke passes its argument straight to e_2.C.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import mediautil.TypedConsumer;

public final class TypedConsumerH implements TypedConsumer {
    public TypedConsumerH(EventDispatcher aDispatcher, int b, int eventTime) {
    }

    @Override
    public final void invoke(Object save) {
        e_2.C(save);
        throw null;
    }
}

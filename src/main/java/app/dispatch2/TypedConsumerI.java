/*
 * A TypedConsumer with no fields, built from load data, an IOException and a flag. invoke passes
 * its argument to e_2.C with no branching.
 */
package app.dispatch2;

import android.support.v4.media.e_2;
import java.io.IOException;

import mediautil.TypedConsumer;
import source.LoadData;
import source.LoadInfo;

public final class TypedConsumerI implements TypedConsumer {
    public TypedConsumerI(EventDispatcher aDispatcher, LoadInfo extrasReader, LoadData eventListener, IOException error, boolean duplicateResponseCode) {
    }

    @Override
    public final void invoke(Object save) {
        e_2.C(save);
        throw null;
    }
}

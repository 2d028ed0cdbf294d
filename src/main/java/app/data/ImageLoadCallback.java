package app.data;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import io.intercom.android.sdk.imageloader.WallpaperLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Variant 0 expects a SessionElementDao target and an androidx.collection.ArrayMap argument, and
 * returns Unit. Any other variant expects an ImageView and a Drawable. A mismatched type throws
 * ClassCastException.
 */
public final class ImageLoadCallback implements Function1 {
    public final int variant;
    public final Object target;

    public ImageLoadCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((SessionElementDao) this.target).populateElements((androidx.collection.ArrayMap) obj);
                return Unit.INSTANCE;
            default:
                return WallpaperLoader.c((ImageView) this.target, (Drawable) obj);
        }
    }
}

// Stands in for the Intercom support-chat SDK's wallpaper loader (io.intercom.android.sdk.imageloader),
// which is not served here. Only the member the app's code calls: c puts a loaded wallpaper on its view.
package io.intercom.android.sdk.imageloader;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;

public final class WallpaperLoader {
    private WallpaperLoader() {
    }

    public static Unit c(final ImageView imageView, final Drawable drawable) {
        imageView.setImageDrawable(drawable);
        return Unit.INSTANCE;
    }
}

/*
 * Holds three image views for layouts with three call-to-action icons. The constructor assigns
 * them by position: the first to ctaBookMark, the second to ctaPreload, the third to ctaShare.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeImageBinding extends ViewDataBinding {

    public final ImageView ctaBookMark;

    public final ImageView ctaPreload;

    public final ImageView ctaShare;

    /**
     * Subclasses must pass the images in this order, since all three share a type.
     */
    public ThreeImageBinding(Object _bindingComponent, View _root, ImageView firstImage,
            ImageView secondImage, ImageView thirdImage) {
        super(_bindingComponent, _root, 0);
        this.ctaBookMark = firstImage;
        this.ctaPreload = secondImage;
        this.ctaShare = thirdImage;
    }
}

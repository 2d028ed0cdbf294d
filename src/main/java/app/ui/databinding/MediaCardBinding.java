/*
 * Abstract holder for a card with a title, an icon on each side, a frame container and a subtitle.
 */
package app.ui.databinding;

import android.view.View;

public abstract class MediaCardBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.ImageView startIcon;
    public final android.widget.ImageView endIcon;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView subtitleText;

    /**
     * The two ImageView parameters share a type, so passing the start and end icons in swapped
     * order compiles but puts each icon in the other's field.
     */
    public MediaCardBinding(Object _bindingComponent, View _root, android.widget.TextView titleText
        , android.widget.ImageView startIcon
        , android.widget.ImageView endIcon
        , android.widget.FrameLayout container
        , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.container = container;
        this.subtitleText = subtitleText;
    }
}

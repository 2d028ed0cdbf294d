/*
 * Holds final references to an image and two text views (title and subtitle) that a subclass
 * passes in once after inflating the layout.
 */
package app.ui.databinding;

import android.view.View;

public abstract class ImageTitleBinding extends androidx.databinding.ViewDataBinding {

    public ImageTitleBinding(Object _bindingComponent, View _root
        , android.widget.ImageView image
        , android.widget.TextView subtitle
        , android.widget.TextView title
    ) {
        // A local field count of 0 means that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    public final android.widget.ImageView image;

    public final android.widget.TextView subtitle;

    public final android.widget.TextView title;

}

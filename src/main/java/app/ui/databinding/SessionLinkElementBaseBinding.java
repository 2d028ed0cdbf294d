/*
 * Holds a link element's views (an open button, a title, a preview image and a URL text) together
 * with the title and URL strings that the concrete binding copies into the two texts.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionLinkElementBaseBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton openButton;

    public final TextView titleText;

    public final ImageView previewImage;

    public final TextView urlText;

    public String mTitle;

    public String mUrl;

    /**
     * Unlike the other base bindings, this takes the root first and the binding component last,
     * then passes both to ViewDataBinding in its own order.
     */
    public SessionLinkElementBaseBinding(View _root, ImageView previewImage, TextView titleText,
                                            TextView urlText, androidx.appcompat.widget.AppCompatButton openButton,
                                            Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.openButton = openButton;
        this.titleText = titleText;
        this.previewImage = previewImage;
        this.urlText = urlText;
    }
}

/*
 * Holds an image view and a Material button for bindings of layouts that pair the two. The
 * constructor stores both and passes 0 observable fields to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ImageButtonBinding extends ViewDataBinding {

    public final ImageView image;

    public final MaterialButton button;

    public ImageButtonBinding(Object _bindingComponent, View _root, ImageView image,
            MaterialButton button) {
        super(_bindingComponent, _root, 0);
        this.image = image;
        this.button = button;
    }
}

package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.t_2;

import com.google.android.material.button.MaterialButton;

/**
 * Holds one image and one button; subclasses pass both views from the inflated view array.
 */
public abstract class ImageButtonBinding extends t_2 {

    public final ImageView image;

    public final MaterialButton button;

    public ImageButtonBinding(Object _bindingComponent, View _root, ImageView image,
            MaterialButton button) {
        super(_root, 0, _bindingComponent);
        this.image = image;
        this.button = button;
    }
}

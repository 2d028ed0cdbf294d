/*
 * Holds the three icon views and the label of an icon-and-text item; a concrete subclass locates
 * them and passes them to the constructor, which stores each in a public final field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public final ImageView firstIcon;

    public final TextView label;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;


    public IconTextItemBinding(Object _bindingComponent, View _root,
            ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, TextView label) {
        // Zero is the number of observed fields handed to ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.label = label;
    }

}

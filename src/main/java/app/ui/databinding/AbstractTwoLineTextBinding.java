/*
 * Holds the primary and secondary text views of a two-line layout, set once by the constructor,
 * with no bindable values.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTwoLineTextBinding extends ViewDataBinding {

    public final TextView primaryText;

    public final TextView secondaryText;

    public AbstractTwoLineTextBinding(Object _bindingComponent, View _root, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}

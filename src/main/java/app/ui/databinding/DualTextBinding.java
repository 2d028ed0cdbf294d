/*
 * Holds a primary and a secondary text view as final fields for a subclass to fill, and registers
 * no observable fields with ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class DualTextBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;


    public DualTextBinding(Object _bindingComponent, View _root
            , AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        super(_bindingComponent, _root, 0);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}

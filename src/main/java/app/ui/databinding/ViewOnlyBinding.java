/*
 * Declares an abstract binding with no views or variables of its own, observing no fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBinding extends ViewDataBinding {


    public ViewOnlyBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}

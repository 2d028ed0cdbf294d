/*
 * Declares an abstract binding holding no views or variables, taking the binding component first
 * and observing no fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewOnlyBindingAlt extends ViewDataBinding {


    public ViewOnlyBindingAlt(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}

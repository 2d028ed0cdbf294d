package app.ui.databinding;

import android.view.View;

import androidx.databinding.t_2;

public abstract class ViewOnlyBindingAlt extends t_2 {


    /**
     * Same as ViewOnlyBinding, but bindingComponent is passed first.
     */
    public ViewOnlyBindingAlt(Object bindingComponent, View root) {
        super(root, 0, bindingComponent);
    }
}

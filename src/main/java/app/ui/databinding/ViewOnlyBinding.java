package app.ui.databinding;

import android.view.View;

import androidx.databinding.t_2;

public abstract class ViewOnlyBinding extends t_2 {


    /**
     * Base for a layout with no named child views. Only the root is kept.
     */
    public ViewOnlyBinding(View root, Object bindingComponent) {
        super(root, 0, bindingComponent);
    }
}

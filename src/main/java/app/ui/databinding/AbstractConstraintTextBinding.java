package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.t_2;

/**
 * Base for bindings whose root is a ConstraintLayout holding one status text view. Both views are
 * fixed when the constructor runs.
 */
public abstract class AbstractConstraintTextBinding extends t_2 {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final TextView statusText;

    public AbstractConstraintTextBinding(Object _bindingComponent, View _root,
            ConstraintLayout constraintRoot, TextView statusText) {
        super(_root, 0, _bindingComponent);
        this.constraintRoot = constraintRoot;
        this.statusText = statusText;
    }
}

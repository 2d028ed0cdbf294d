/*
 * Base binding for a layout whose root is a ConstraintLayout and which holds one status TextView.
 * Subclasses resolve both views and hand them to the constructor, which passes zero observed local
 * fields to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractConstraintTextBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final TextView statusText;

    public AbstractConstraintTextBinding(Object _bindingComponent, View _root,
            ConstraintLayout constraintRoot, TextView statusText) {
        super(_bindingComponent, _root, 0);
        this.constraintRoot = constraintRoot;
        this.statusText = statusText;
    }
}

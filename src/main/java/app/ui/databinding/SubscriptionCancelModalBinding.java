/*
 * Holds the back and close image buttons of a subscription cancel modal; the constructor stores
 * them in public final fields after registering zero observed fields with ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class SubscriptionCancelModalBinding extends ViewDataBinding {

    public final ImageButton backButton;

    public final ImageButton closeButton;


    public SubscriptionCancelModalBinding(Object _bindingComponent, View _root,
            ImageButton backButton, ImageButton closeButton) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.closeButton = closeButton;
    }

}

package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base shared by the upsell card, program pack header, payment plan and catalog toolbar bindings:
 * none of them exposes a view through it.
 */
public abstract class AbstractUpsellCardBinding extends ViewDataBinding {

    public AbstractUpsellCardBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}

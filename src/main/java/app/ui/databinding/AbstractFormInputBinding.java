/*
 * Base binding for a form with three custom input fields, an icon, an error text and a loading
 * bar. It only stores the views that subclasses resolve and observes no local fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.telvora.android.ui.input.OGInput;

public abstract class AbstractFormInputBinding extends ViewDataBinding {

    @NonNull
    public final OGInput firstInput;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final OGInput secondInput;

    @NonNull
    public final OGInput thirdInput;

    /**
     * Parameter order differs from field order: the three inputs come first, then icon, error text
     * and loading bar, so a subclass must pass its views in exactly this order.
     */
    public AbstractFormInputBinding(Object _bindingComponent, View _root, OGInput firstInput,
            OGInput secondInput, OGInput thirdInput, ImageView iconView, TextView errorText,
            ProgressBar loadingBar) {
        super(_bindingComponent, _root, 0);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.iconView = iconView;
        this.errorText = errorText;
        this.loadingBar = loadingBar;
    }
}

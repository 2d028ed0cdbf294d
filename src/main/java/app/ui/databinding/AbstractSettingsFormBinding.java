/*
 * Base binding for a settings form with a text input, label, helper and error texts, a switch and
 * two buttons in a container. It observes no local fields and declares no variables of its own.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSettingsFormBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView helperText;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final AppCompatButton secondaryButton;

    @NonNull
    public final SwitchCompat toggleSwitch;

    /**
     * Constructor order (buttons, input, label, container, helper, error, switch) differs from the
     * field order, so subclasses must match parameters by position. The label, helper and error
     * TextViews would compile in any order, so a swap would go unnoticed.
     */
    public AbstractSettingsFormBinding(Object _bindingComponent, View _root,
            AppCompatButton primaryButton, AppCompatButton secondaryButton,
            AppCompatEditText inputField, TextView labelText, LinearLayout container,
            TextView helperText, TextView errorText, SwitchCompat toggleSwitch) {
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.inputField = inputField;
        this.labelText = labelText;
        this.container = container;
        this.helperText = helperText;
        this.errorText = errorText;
        this.toggleSwitch = toggleSwitch;
    }
}

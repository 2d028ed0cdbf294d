package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.t_2;

public abstract class AbstractSettingsFormBinding extends t_2 {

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

    public AbstractSettingsFormBinding(Object _bindingComponent, View _root,
            AppCompatButton primaryButton, AppCompatButton secondaryButton,
            AppCompatEditText inputField, TextView labelText, LinearLayout container,
            TextView helperText, TextView errorText, SwitchCompat toggleSwitch) {
        super(_root, 0, _bindingComponent);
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

/*
 * Declares the abstract binding for a form screen with text inputs, an agreement checkbox, a
 * submit button, a logo and a progress bar. The constructor stores each view once in a final field
 * so callers can reach them without id lookups. It declares no variables, and the 0 given to the
 * base binding means no fields are observed.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public abstract class FormBinding extends ViewDataBinding {


    public final AppCompatCheckBox agreeCheckBox;
    public final OGInput confirmInput;
    public final OGInput emailInput;
    public final OGInput nameInput;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final OGInput passwordInput;
    public final MaterialButton submitButton;

    public FormBinding(Object bindingComponent, View root, MaterialButton submitButton, AppCompatCheckBox agreeCheckBox, OGInput emailInput, OGInput passwordInput, OGInput confirmInput, OGInput nameInput, ImageView logoImage, ProgressBar progressBar) {
        super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.nameInput = nameInput;
        this.logoImage = logoImage;
        this.progressBar = progressBar;
    }
}

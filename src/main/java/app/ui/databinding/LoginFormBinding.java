/*
 * Holds typed references to a form's views: three OGInput fields, a check box, a submit button and
 * a progress overlay. The constructor only stores them and observes no fields.
 * getOnboardingV2CreateIndicator hands back the same FrameLayout as progressContainer under a
 * second name.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public abstract class LoginFormBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final OGInput confirmInput;
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final OGInput emailInput;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final OGInput passwordInput;
    @NonNull
    public final FrameLayout progressContainer;

    /**
     * Parameters arrive in a different order from the fields (submit button first, confirm input
     * last), so callers must follow this signature.
     */
    public LoginFormBinding(@Nullable Object bindingComponent, @NonNull View root
        , @Nullable MaterialButton submitButton
        , @Nullable AppCompatCheckBox rememberCheckBox
        , @Nullable OGInput emailInput
        , @Nullable OGInput passwordInput
        , @Nullable FrameLayout progressContainer
        , @Nullable OGInput confirmInput
    ) {
        super(bindingComponent, root, 0);
        this.confirmInput = confirmInput;
        this.rememberCheckBox = rememberCheckBox;
        this.emailInput = emailInput;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.progressContainer = progressContainer;
    }

    /** The progress overlay by its view's id (onboardingV2CreateIndicator). */
    @NonNull
    public FrameLayout getOnboardingV2CreateIndicator() {
        // No copy is made: the caller gets the very view object stored in progressContainer.
        return progressContainer;
    }
}

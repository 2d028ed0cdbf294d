/*
 * Base binding for the onboarding login screen, holding the email and password inputs, the
 * call-to-action, forgot-password and register controls, the disclaimer, a branding image and a
 * progress bar. The static inflate method inflates the login layout and returns its binding, so
 * callers get all these views without looking them up by id.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public abstract class AbstractOnboardingLoginBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton ctaButton;

    @NonNull
    public final AppCompatTextView disclaimerText;

    @NonNull
    public final OGInput emailInput;

    @NonNull
    public final TextView forgotPasswordButton;

    @NonNull
    public final OGInput passwordInput;

    @NonNull
    public final ImageView poweredByImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView registerButton;

    /**
     * Parameters follow the alphabetical field order, so a subclass must map each resolved view to
     * the matching position; two pairs share a type and would compile if swapped.
     */
    public AbstractOnboardingLoginBinding(Object _bindingComponent, View _root,
            MaterialButton ctaButton, AppCompatTextView disclaimerText, OGInput emailInput,
            TextView forgotPasswordButton, OGInput passwordInput, ImageView poweredByImage,
            ProgressBar progressBar, AppCompatTextView registerButton) {
        super(_bindingComponent, _root, 0);
        this.ctaButton = ctaButton;
        this.disclaimerText = disclaimerText;
        this.emailInput = emailInput;
        this.forgotPasswordButton = forgotPasswordButton;
        this.passwordInput = passwordInput;
        this.poweredByImage = poweredByImage;
        this.progressBar = progressBar;
        this.registerButton = registerButton;
    }

    /**
     * A null binding component makes the library fall back to its default component. With
     * attachToRoot true the inflated view is added to root; otherwise root only supplies layout
     * parameters, as with LayoutInflater.
     */
    @NonNull
    public static AbstractOnboardingLoginBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_login, root,
                attachToRoot, null);
    }
}

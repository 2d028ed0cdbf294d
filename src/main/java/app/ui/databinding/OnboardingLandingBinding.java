/*
 * Exposes five views of an onboarding landing screen as final fields that a subclass supplies from
 * the inflated layout: a create-account button, description and login texts, a login container and
 * a logo.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public abstract class OnboardingLandingBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialButton createAccountButton;
    public final TextView descriptionText;
    public final LinearLayout loginContainer;
    public final TextView loginDescText;
    public final ImageView poweredByLogo;



    public OnboardingLandingBinding(Object _bindingComponent, View _root, MaterialButton createAccountButton,
                                       TextView descriptionText, LinearLayout loginContainer, TextView loginDescText, ImageView poweredByLogo) {
        // Passing 0 registers no observable fields, so these views change only through code that
        // uses the fields directly.
        super(_bindingComponent, _root, 0);
        this.createAccountButton = createAccountButton;
        this.descriptionText = descriptionText;
        this.loginContainer = loginContainer;
        this.loginDescText = loginDescText;
        this.poweredByLogo = poweredByLogo;
    }

}

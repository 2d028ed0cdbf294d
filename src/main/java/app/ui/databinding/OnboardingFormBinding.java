/*
 * Holds the views of an onboarding form: one email input, a submit button, a logo, a scroll view,
 * two texts and a spacer. It binds no values of its own.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public abstract class OnboardingFormBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final OGInput emailInput;
    public final ImageView logoView;
    public final ScrollView scrollView;
    public final TextView disclaimerText;
    public final TextView poweredByText;
    public final Space spacer;

    public OnboardingFormBinding(Object _bindingComponent, View _root
        , MaterialButton submitButton
        , OGInput emailInput
        , ImageView logoView
        , ScrollView scrollView
        , TextView disclaimerText
        , TextView poweredByText
        , Space spacer
        ) {
        // The 0 means no observable fields are watched, so these views change only when code calls
        // into them directly.
        super(_bindingComponent, _root, 0);
        this.submitButton = submitButton;
        this.emailInput = emailInput;
        this.logoView = logoView;
        this.scrollView = scrollView;
        this.disclaimerText = disclaimerText;
        this.poweredByText = poweredByText;
        this.spacer = spacer;
    }
}

/*
 * Holds direct references to the views of an account form layout so callers can reach each widget
 * through a field instead of looking it up by id. The class is abstract, so an instance only comes
 * from a subclass that finds the views and hands them to the constructor. Every field is final and
 * set once there. No variables, observable fields or binding logic live here, so the class only
 * stores what it is given.
 */
package app.ui.databinding;

import android.view.View;

public abstract class AccountFormBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.ViewSwitcher contentSwitcher;
    public final android.widget.ImageView logoView;
    public final android.widget.LinearLayout headerLayout;
    public final android.view.View dividerView;
    public final com.google.android.exoplayer2.ui.StyledPlayerView playerView;
    public final android.widget.LinearLayout emailLayout;
    public final android.widget.LinearLayout passwordLayout;
    public final android.widget.LinearLayout otherOptionsLayout;
    public final android.widget.TextView disclaimerText;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.EditText sessionStrengthRepsEditText;
    public final android.widget.EditText sessionStrengthRpeEditText;
    public final androidx.appcompat.widget.AppCompatButton loginButton;
    public final androidx.appcompat.widget.AppCompatButton signupButton;
    public final android.widget.TextView forgotText;
    public final android.widget.TextView termsText;
    public final android.widget.LinearLayout footerLayout;
    public final androidx.appcompat.widget.SwitchCompat rememberSwitch;
    public final android.widget.EditText sessionStrengthWeightEditText;

    /**
     * Takes the binding component, the layout root and then one argument per view, in the same
     * order as the fields. Swapping two arguments of the same type, such as two EditText or two
     * LinearLayout views, still compiles but wires the wrong widget to a field.
     */
    public AccountFormBinding(Object _bindingComponent, View _root, android.widget.TextView titleText
        , android.widget.ViewSwitcher contentSwitcher
        , android.widget.ImageView logoView
        , android.widget.LinearLayout headerLayout
        , android.view.View dividerView
        , com.google.android.exoplayer2.ui.StyledPlayerView playerView
        , android.widget.LinearLayout emailLayout
        , android.widget.LinearLayout passwordLayout
        , android.widget.LinearLayout otherOptionsLayout
        , android.widget.TextView disclaimerText
        , android.widget.ProgressBar progressBar
        , android.widget.EditText sessionStrengthRepsEditText
        , android.widget.EditText sessionStrengthRpeEditText
        , androidx.appcompat.widget.AppCompatButton loginButton
        , androidx.appcompat.widget.AppCompatButton signupButton
        , android.widget.TextView forgotText
        , android.widget.TextView termsText
        , android.widget.LinearLayout footerLayout
        , androidx.appcompat.widget.SwitchCompat rememberSwitch
        , android.widget.EditText sessionStrengthWeightEditText) {
        // The final 0 tells the base binding that this layout tracks no observable fields, so no
        // change listeners are set up for it.
        super(_bindingComponent, _root, 0);
        // Each assignment keeps the reference passed in. The constructor does no null check, so a
        // view missing from the layout leaves its field null.
        this.titleText = titleText;
        this.contentSwitcher = contentSwitcher;
        this.logoView = logoView;
        this.headerLayout = headerLayout;
        this.dividerView = dividerView;
        this.playerView = playerView;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.otherOptionsLayout = otherOptionsLayout;
        this.disclaimerText = disclaimerText;
        this.progressBar = progressBar;
        this.sessionStrengthRepsEditText = sessionStrengthRepsEditText;
        this.sessionStrengthRpeEditText = sessionStrengthRpeEditText;
        this.loginButton = loginButton;
        this.signupButton = signupButton;
        this.forgotText = forgotText;
        this.termsText = termsText;
        this.footerLayout = footerLayout;
        this.rememberSwitch = rememberSwitch;
        this.sessionStrengthWeightEditText = sessionStrengthWeightEditText;
    }
}

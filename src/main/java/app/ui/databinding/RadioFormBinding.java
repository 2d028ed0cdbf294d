/*
 * Abstract holder for a form with a close icon, a submit button, an email field, a message text,
 * three radio groups, two ConstraintLayout containers and a ConstraintLayout Group. It stores the
 * views a subclass passes in and does no binding work itself.
 */
package app.ui.databinding;

import android.view.View;

public abstract class RadioFormBinding extends androidx.databinding.ViewDataBinding {

    public final android.view.View dividerView;
    public final android.widget.ImageView closeIcon;
    public final android.widget.Button submitButton;
    public final androidx.constraintlayout.widget.ConstraintLayout formContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout optionsContainer;
    public final android.widget.EditText emailField;
    /**
     * A ConstraintLayout Group only controls the visibility and elevation of the views it
     * references; it is not a parent in the view tree.
     */
    public final androidx.constraintlayout.widget.Group optionalGroup;
    public final android.widget.RadioGroup firstRadioGroup;
    public final android.widget.RadioGroup secondRadioGroup;
    public final android.widget.RadioGroup thirdRadioGroup;
    public final android.widget.TextView messageText;

    /**
     * The three RadioGroup parameters and the two ConstraintLayout parameters share their types,
     * so their order must match the field order. A swap would compile and bind the wrong group.
     */
    public RadioFormBinding(Object _bindingComponent, View _root, android.view.View dividerView
        , android.widget.ImageView closeIcon
        , android.widget.Button submitButton
        , androidx.constraintlayout.widget.ConstraintLayout formContainer
        , androidx.constraintlayout.widget.ConstraintLayout optionsContainer
        , android.widget.EditText emailField
        , androidx.constraintlayout.widget.Group optionalGroup
        , android.widget.RadioGroup firstRadioGroup
        , android.widget.RadioGroup secondRadioGroup
        , android.widget.RadioGroup thirdRadioGroup
        , android.widget.TextView messageText) {
        super(_bindingComponent, _root, 0);
        this.dividerView = dividerView;
        this.closeIcon = closeIcon;
        this.submitButton = submitButton;
        this.formContainer = formContainer;
        this.optionsContainer = optionsContainer;
        this.emailField = emailField;
        this.optionalGroup = optionalGroup;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.thirdRadioGroup = thirdRadioGroup;
        this.messageText = messageText;
    }
}

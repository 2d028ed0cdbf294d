/*
 * Declares yes and no buttons, a question text view and a writable question string for a session
 * prompt, with no observable fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

public abstract class SessionYesNoBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatButton noButton;
    public final TextView questionView;
    public final AppCompatButton yesButton;


    public SessionYesNoBinding(Object _bindingComponent, View _root
            , AppCompatButton noButton, TextView questionView, AppCompatButton yesButton) {
        super(_bindingComponent, _root, 0);
        this.noButton = noButton;
        this.questionView = questionView;
        this.yesButton = yesButton;
    }

    /**
     * Assigning questionText sets no dirty bit; the view updates on the next pass after
     * invalidateAll.
     */
    public String questionText;

}

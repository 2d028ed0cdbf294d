/*
 * Holds the views of a session notes form: a character count indicator, a notes edit text and a
 * save button. The constructor stores them and passes 0 observable fields to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SessionNotesBaseBinding extends ViewDataBinding {

    public final TextView charCountIndicator;

    public final AppCompatEditText notesEditText;

    public final MaterialButton saveButton;

    /**
     * The arguments are positional: count indicator, edit text, save button.
     */
    public SessionNotesBaseBinding(Object _bindingComponent, View _root,
            TextView charCountIndicator, AppCompatEditText notesEditText,
            MaterialButton saveButton) {
        super(_bindingComponent, _root, 0);
        this.charCountIndicator = charCountIndicator;
        this.notesEditText = notesEditText;
        this.saveButton = saveButton;
    }
}

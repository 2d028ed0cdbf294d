package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.t_2;

import com.google.android.material.button.MaterialButton;

public abstract class SessionNotesBaseBinding extends t_2 {

    public final TextView charCountIndicator;

    public final AppCompatEditText notesEditText;

    public final MaterialButton saveButton;

    /**
     * The char count indicator comes before the edit text, though the edit text has the lower slot
     * index in the view array.
     */
    public SessionNotesBaseBinding(Object _bindingComponent, View _root,
            TextView charCountIndicator, AppCompatEditText notesEditText,
            MaterialButton saveButton) {
        super(_root, 0, _bindingComponent);
        this.charCountIndicator = charCountIndicator;
        this.notesEditText = notesEditText;
        this.saveButton = saveButton;
    }
}

package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.t_2;

/**
 * Abstract base that holds the single text view of the last-completed layout. The subclass
 * supplies it.
 */
public abstract class ProgramLastCompletedBinding extends t_2 {


    public final TextView programLastCompletedText;

    public ProgramLastCompletedBinding(Object bindingComponent, View root, TextView programLastCompletedText) {
        super(root, 0, bindingComponent);
        this.programLastCompletedText = programLastCompletedText;
    }
}

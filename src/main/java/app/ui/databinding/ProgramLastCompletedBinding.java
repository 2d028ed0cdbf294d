/*
 * Declares the abstract binding for a layout that shows the last completed program. It holds that
 * layout's text view in a final field, and the 0 means no fields are observed.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgramLastCompletedBinding extends ViewDataBinding {


    public final TextView programLastCompletedText;

    public ProgramLastCompletedBinding(Object bindingComponent, View root, TextView programLastCompletedText) {
        super(bindingComponent, root, 0);
        this.programLastCompletedText = programLastCompletedText;
    }
}

package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.t_2;

/**
 * Wraps a single TextView and declares no bindable values.
 */
public abstract class AbstractTitleBinding extends t_2 {
    public final TextView textView;

    public AbstractTitleBinding(Object obj, View view, TextView textView2) {
        super(view, 0, obj);
        this.textView = textView2;
    }

}

/*
 * Declares a base binding for a list row with a title, a value and a chevron image.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSessionSummaryItemBinding extends ViewDataBinding {
    public final ImageView chevronView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Unlike the sibling bindings, the tag object comes last here, yet it is still forwarded first
     * to the base constructor.
     */
    public AbstractSessionSummaryItemBinding(View view, ImageView imageView, TextView textView, TextView textView2, Object obj) {
        super(obj, view, 0);
        this.chevronView = imageView;
        this.titleView = textView;
        this.valueView = textView2;
    }

}

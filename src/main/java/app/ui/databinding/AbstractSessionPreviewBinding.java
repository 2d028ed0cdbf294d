/*
 * Base binding for a session preview block with a title, a content text and a toggle icon. The
 * constructor takes the root first and the binding component last, and it observes no local
 * fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSessionPreviewBinding extends ViewDataBinding {

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    public AbstractSessionPreviewBinding(View root, ImageView toggleIcon,
            TextView contentView, TextView titleView, Object _bindingComponent) {
        super(_bindingComponent, root, 0);
        this.contentView = contentView;
        this.titleView = titleView;
        this.toggleIcon = toggleIcon;
    }

    @NonNull
    public final ImageView toggleIcon;
}

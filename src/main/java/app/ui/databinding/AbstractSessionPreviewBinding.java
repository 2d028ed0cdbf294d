package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.t_2;

/**
 * Base for session preview bindings. Unlike the sibling bases, its constructor takes the binding
 * component last.
 */
public abstract class AbstractSessionPreviewBinding extends t_2 {

    @NonNull
    public final TextView contentView;

    @NonNull
    public final TextView titleView;

    public AbstractSessionPreviewBinding(View root, ImageView toggleIcon,
            TextView contentView, TextView titleView, Object _bindingComponent) {
        super(root, 0, _bindingComponent);
        this.contentView = contentView;
        this.titleView = titleView;
        this.toggleIcon = toggleIcon;
    }

    @NonNull
    public final ImageView toggleIcon;
}

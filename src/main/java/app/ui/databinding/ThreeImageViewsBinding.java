package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three image views for a concrete binding. The 0 passed to the base class means no
 * observable fields are watched.
 */
public abstract class ThreeImageViewsBinding extends ViewDataBinding {
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;

    public ThreeImageViewsBinding(Object _bindingComponent, View _root
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        ) {
        super(_bindingComponent, _root, 0);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
    }
}

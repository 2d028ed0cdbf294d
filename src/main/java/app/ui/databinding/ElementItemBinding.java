/*
 * Gives typed access to a list item's icon, title and subtitle views, and holds an OGElement in
 * mModel; the constructor stores the views but never sets mModel, so it stays null until something
 * else assigns it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import life.ongo.android.app.models.api.session.OGElement;

public abstract class ElementItemBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView iconImageView;
    public final TextView subtitleText;
    public final TextView titleText;
    public OGElement mModel;

    /**
     * Unlike the other bindings here, root comes first and the binding component comes last.
     */
    public ElementItemBinding(@NonNull View root,
        @Nullable ImageView iconImageView,
        @Nullable TextView titleText,
        @Nullable TextView subtitleText,
        @Nullable Object bindingComponent
    ) {
        super(bindingComponent, root, 0);
        this.iconImageView = iconImageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}

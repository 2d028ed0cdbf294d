/*
 * Abstract holder for a row's title text, icon and detail text. The views are passed to the
 * constructor, stored in final fields and never changed afterwards.
 */
package app.ui.databinding;

import android.view.View;

public abstract class ListItemBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView detailText;

    public ListItemBinding(Object _bindingComponent, View _root, androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView detailText) {
        // No observable fields are tracked (count 0).
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.detailText = detailText;
    }
}

/*
 * Exposes the container, icon, title and list views of a list section; the constructor copies its
 * four view arguments into public final fields, so a subclass must pass them in container, icon,
 * title, list order.
 */
package app.ui.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListSectionBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final AppCompatImageView icon;

    public final RecyclerView list;

    public final AppCompatTextView title;


    public ListSectionBinding(Object _bindingComponent, View _root,
            LinearLayoutCompat container, AppCompatImageView icon, AppCompatTextView title,
            RecyclerView list) {
        // The 0 tells ViewDataBinding there are no observed fields to track.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.list = list;
    }

}

/*
 * Declares the abstract binding for a section with an icon, a title, a subtitle and a RecyclerView
 * list. The constructor stores each view once in a final field, and the 0 given to the base
 * binding means it observes no fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSectionBinding extends ViewDataBinding {


    public final ImageView icon;
    public final RecyclerView itemList;
    public final TextView subtitle;
    public final TextView title;

    public RecyclerSectionBinding(Object bindingComponent, View root, ImageView icon, RecyclerView itemList, TextView title, TextView subtitle) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.itemList = itemList;
        this.title = title;
        this.subtitle = subtitle;
    }
}

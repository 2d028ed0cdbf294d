/*
 * Declares the abstract binding that holds a list, an empty-state text and a title value. The
 * constructor stores the two views and leaves the title null until it is set.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {


    public String title;
    public final RecyclerView itemList;
    public final TextView emptyText;

    public ListHeaderBinding(View root, TextView emptyText, RecyclerView itemList, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}

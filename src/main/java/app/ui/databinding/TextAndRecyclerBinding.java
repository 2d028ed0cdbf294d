/*
 * Holds a title text view and a recycler list for a layout that binds no values. Unlike its
 * siblings here, it takes the binding component as its last constructor argument.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextAndRecyclerBinding extends ViewDataBinding {
    public final TextView titleView;
    public final RecyclerView listView;

    public TextAndRecyclerBinding(View _root
        , TextView titleView
        , RecyclerView listView
        , Object _bindingComponent
        ) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.listView = listView;
    }
}

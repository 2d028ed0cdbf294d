/*
 * Holds final references to a scrollable list screen's views (outer container, title, RecyclerView
 * and the SwipeRefreshLayout around it), supplied once by a subclass constructor.
 */
package app.ui.databinding;

import android.view.View;

public abstract class ListContainerBinding extends androidx.databinding.ViewDataBinding {

    public ListContainerBinding(Object _bindingComponent, View _root
        , android.widget.LinearLayout container
        , android.widget.TextView title
        , androidx.recyclerview.widget.RecyclerView list
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
    ) {
        // Passes 0 because this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.title = title;
        this.list = list;
        this.refreshLayout = refreshLayout;
    }

    public final android.widget.LinearLayout container;

    public final androidx.recyclerview.widget.RecyclerView list;

    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    public final android.widget.TextView title;

}

/*
 * Declares the abstract binding for a RecyclerView inside a SwipeRefreshLayout. It keeps both
 * views in final fields, set once by the constructor, and observes no fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshableListBinding extends ViewDataBinding {


    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshableListBinding(Object bindingComponent, View root, RecyclerView list, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}

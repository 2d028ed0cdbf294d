/*
 * Holds a RecyclerView and a SwipeRefreshLayout for data binding. The constructor takes the
 * binding component and root first, then the two views, and declares zero observed fields.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
  public final RecyclerView listRecycler;
  
  public final SwipeRefreshLayout swipeRefresh;
  
  public RecyclerRefreshBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout) {
    super(paramObject, paramView, 0);
    this.listRecycler = paramRecyclerView;
    this.swipeRefresh = paramSwipeRefreshLayout;
  }
}

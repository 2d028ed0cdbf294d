package app.ui.databinding;

import android.view.View;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerRefreshBinding extends t_2 {
  public final RecyclerView listRecycler;
  
  public final SwipeRefreshLayout swipeRefresh;
  
  /**
   * The binding object comes first and goes to the superclass last, after the view and 0.
   */
  public RecyclerRefreshBinding(Object paramObject, View paramView, RecyclerView paramRecyclerView, SwipeRefreshLayout paramSwipeRefreshLayout) {
    super(paramView, 0, paramObject);
    this.listRecycler = paramRecyclerView;
    this.swipeRefresh = paramSwipeRefreshLayout;
  }
}

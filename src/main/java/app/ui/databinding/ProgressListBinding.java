/*
 * Holds a RecyclerView and a loading ProgressBar for data binding. The constructor takes the
 * progress bar before the recycler and the binding component last, so callers must follow that
 * order rather than field order.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
  public final RecyclerView listRecycler;
  
  public final ProgressBar loadingIndicator;
  
  public ProgressListBinding(View paramView, ProgressBar paramProgressBar, RecyclerView paramRecyclerView, Object paramObject) {
    super(paramObject, paramView, 0);
    this.listRecycler = paramRecyclerView;
    this.loadingIndicator = paramProgressBar;
  }
}

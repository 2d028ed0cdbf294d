/*
 * Holds a list layout's RecyclerView and title TextView for data binding. Its constructor takes
 * the root view first and the binding component last, with zero observed fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends ViewDataBinding {
  public final RecyclerView itemRecycler;
  
  public final TextView titleText;
  
  public ItemListBinding(View paramView, TextView paramTextView, RecyclerView paramRecyclerView, Object paramObject) {
    super(paramObject, paramView, 0);
    this.itemRecycler = paramRecyclerView;
    this.titleText = paramTextView;
  }
}

package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemListBinding extends t_2 {
  public final RecyclerView itemRecycler;
  
  public final TextView titleText;
  
  /**
   * The title view comes before the recycler, and the binding object comes last, unlike most
   * sibling bindings.
   */
  public ItemListBinding(View paramView, TextView paramTextView, RecyclerView paramRecyclerView, Object paramObject) {
    super(paramView, 0, paramObject);
    this.itemRecycler = paramRecyclerView;
    this.titleText = paramTextView;
  }
}

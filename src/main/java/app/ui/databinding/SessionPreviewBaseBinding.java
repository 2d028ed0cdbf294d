package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionPreviewBaseBinding extends t_2 {
  public final RecyclerView recyclerView;

  public final TextView titleText;

  public SessionPreviewBaseBinding(View _root, TextView titleText, RecyclerView recyclerView,
      Object _bindingComponent) {
    super(_root, 0, _bindingComponent);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}

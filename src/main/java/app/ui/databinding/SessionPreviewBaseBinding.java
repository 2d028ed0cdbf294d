/*
 * Holds a title and a RecyclerView for a session preview section, set once by a subclass. The
 * constructor takes the root first and the binding component last, then passes them on to
 * ViewDataBinding in that class's own order.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionPreviewBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView titleText;

  public SessionPreviewBaseBinding(View _root, TextView titleText, RecyclerView recyclerView,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}

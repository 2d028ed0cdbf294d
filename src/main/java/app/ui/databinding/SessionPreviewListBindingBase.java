/*
 * Holds a list title and its recycler view for a subclass, which passes the root first and the
 * binding component last. No observable fields are tracked.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionPreviewListBindingBase extends androidx.databinding.ViewDataBinding {

  public final RecyclerView recyclerView;
  public final TextView title;

  public SessionPreviewListBindingBase(View _root, TextView title, RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.title = title;
  }
}

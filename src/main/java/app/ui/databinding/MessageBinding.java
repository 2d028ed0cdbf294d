/*
 * Holds a single message TextView for data binding. The super call passes the binding component
 * and root with zero observed fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageBinding extends ViewDataBinding {
  public final TextView messageText;
  
  public MessageBinding(Object paramObject, View paramView, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.messageText = paramTextView;
  }
}

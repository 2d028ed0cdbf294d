package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.t_2;

/**
 * A binding with one text view, which is set once.
 */
public abstract class MessageBinding extends t_2 {
  public final TextView messageText;
  
  public MessageBinding(Object paramObject, View paramView, TextView paramTextView) {
    super(paramView, 0, paramObject);
    this.messageText = paramTextView;
  }
}

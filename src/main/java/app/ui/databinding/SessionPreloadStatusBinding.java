/*
 * Holds a preload status row for data binding: a LinearLayout container, a label TextView, an icon
 * ImageView and a status TextView. The two TextView parameters come first and last, so passing
 * them swapped compiles but stores each in the other's field.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SessionPreloadStatusBinding extends ViewDataBinding {
  public final LinearLayout container;
  
  public final TextView labelText;
  
  public final ImageView iconImage;
  
  public final TextView statusText;
  
  public SessionPreloadStatusBinding(Object paramObject, View paramView, LinearLayout paramLinearLayout, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2) {
    super(paramObject, paramView, 0);
    this.container = paramLinearLayout;
    this.labelText = paramTextView1;
    this.iconImage = paramImageView;
    this.statusText = paramTextView2;
  }
}

/*
 * Holds the session summary views: done and reload buttons, a loading ProgressBar, an offline
 * LinearLayout and a RecyclerView. The constructor takes the root first and the binding component
 * last, and its parameter order differs from the field order. The two AppCompatButton parameters
 * go to doneButton, then reloadButton.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionSummaryBinding2 extends ViewDataBinding {
  public final AppCompatButton doneButton;
  
  public final ProgressBar loadingIndicator;
  
  public final LinearLayout offlineContainer;
  
  public final RecyclerView summaryRecycler;
  
  public final AppCompatButton reloadButton;
  
  public SessionSummaryBinding2(View paramView, LinearLayout paramLinearLayout, ProgressBar paramProgressBar, AppCompatButton paramAppCompatButton, AppCompatButton paramAppCompatButton1, RecyclerView paramRecyclerView, Object paramObject) {
    super(paramObject, paramView, 0);
    this.doneButton = paramAppCompatButton;
    this.loadingIndicator = paramProgressBar;
    this.offlineContainer = paramLinearLayout;
    this.summaryRecycler = paramRecyclerView;
    this.reloadButton = paramAppCompatButton1;
  }
}

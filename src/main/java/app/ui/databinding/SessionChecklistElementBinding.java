/*
 * Holds a checklist element's button, RecyclerView and text view, plus boundText, the string
 * SessionChecklistElementBindingImpl copies into the text view during executeBindings. Assigning
 * boundText alone updates no view; the copy happens on the next executeBindings whose dirty bits
 * include it.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SessionChecklistElementBinding extends ViewDataBinding {
  public final AppCompatButton checklistButton;
  
  public final RecyclerView checklistRecycler;
  
  public final TextView checklistText;
  
  public String boundText;
  
  public SessionChecklistElementBinding(Object paramObject, View paramView, AppCompatButton paramAppCompatButton, RecyclerView paramRecyclerView, TextView paramTextView) {
    super(paramObject, paramView, 0);
    this.checklistButton = paramAppCompatButton;
    this.checklistRecycler = paramRecyclerView;
    this.checklistText = paramTextView;
  }
}

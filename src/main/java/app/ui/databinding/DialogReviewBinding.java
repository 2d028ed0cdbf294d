/*
 * Holds a review dialog's two buttons and rating bar, plus five plain public fields whose values
 * DialogReviewBindingImpl writes into the views in executeBindings. Assigning a field updates no
 * view by itself.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class DialogReviewBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;
  
  public final RatingBar ratingBar;
  
  public final AppCompatButton secondaryButton;
  
  public String messageText;
  
  /**
   * A null value is unboxed as false by the Impl, which then leaves the rating bar display-only.
   */
  public Boolean ratingEnabled;
  
  public String primaryButtonText;
  
  public String secondaryButtonText;
  
  public String titleText;
  
  public DialogReviewBinding(Object paramObject, View paramView, AppCompatButton paramAppCompatButton1, RatingBar paramRatingBar, AppCompatButton paramAppCompatButton2) {
    super(paramObject, paramView, 0);
    this.primaryButton = paramAppCompatButton1;
    this.ratingBar = paramRatingBar;
    this.secondaryButton = paramAppCompatButton2;
  }
}

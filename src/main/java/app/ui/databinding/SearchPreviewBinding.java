/*
 * Holds five views of a search preview screen: a close button, search field, swipe refresh layout,
 * go-back button and track RecyclerView. The constructor stores them in the order they are passed,
 * after a super call with zero observed fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class SearchPreviewBinding extends ViewDataBinding {
  /**
   * Always 0; it is assigned in the static block rather than at the declaration.
   */
  public static final int NO_FLAGS;
  public final ImageView searchCloseButton;
  
  public final EditText searchEditText;
  
  public final SwipeRefreshLayout swipeRefresh;
  
  public final AppCompatButton goBackButton;
  
  public final RecyclerView trackRecycler;
  
  static {
    NO_FLAGS = 0;
  }
  
  public SearchPreviewBinding(Object paramObject, View paramView, ImageView paramImageView, EditText paramEditText, SwipeRefreshLayout paramSwipeRefreshLayout, AppCompatButton paramAppCompatButton, RecyclerView paramRecyclerView) {
    super(paramObject, paramView, 0);
    this.searchCloseButton = paramImageView;
    this.searchEditText = paramEditText;
    this.swipeRefresh = paramSwipeRefreshLayout;
    this.goBackButton = paramAppCompatButton;
    this.trackRecycler = paramRecyclerView;
  }
}

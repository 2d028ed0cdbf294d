/*
 * Holds the views of a catalog screen for data binding: six views come in through the constructor,
 * and three more are looked up by id under the root view passed in. It declares no bindable
 * variables, and the super call passes zero observed fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import life.ongo.android.app.view.CatalogFilterToolbar;

public abstract class CatalogBinding extends ViewDataBinding {
  public final TextView titleText;
  
  public final CatalogFilterToolbar filterToolbar;
  
  public final RecyclerView catalogRecycler;
  
  public final ImageView searchIcon;
  
  public final EditText searchEditText;
  
  public final SwipeRefreshLayout swipeRefresh;

  /** The title over the results while a search term is set. */
  public final TextView searchResultTitle;

  /** What shows instead of the list when a search finds nothing, and its title. */
  public final ConstraintLayout constraintNoResultsLayout;

  public final TextView noResultsTitle;
  
  /**
   * Fields are assigned in a different order from their declaration. The three findViewById
   * lookups run after super() and search the given root view, and each yields null if its id is
   * absent there.
   */
  public CatalogBinding(Object paramObject, View paramView, TextView paramTextView, CatalogFilterToolbar paramCatalogFilterToolbar, RecyclerView paramRecyclerView, ImageView paramImageView, EditText paramEditText, SwipeRefreshLayout paramSwipeRefreshLayout) {
    super(paramObject, paramView, 0);
    this.titleText = paramTextView;
    this.filterToolbar = paramCatalogFilterToolbar;
    this.catalogRecycler = paramRecyclerView;
    this.searchIcon = paramImageView;
    this.searchEditText = paramEditText;
    this.swipeRefresh = paramSwipeRefreshLayout;
    this.searchResultTitle = paramView.findViewById(R.id.librarySearchResultTitle);
    this.constraintNoResultsLayout = paramView.findViewById(R.id.libraryNoResultsLayout);
    this.noResultsTitle = paramView.findViewById(R.id.libraryNoResultsTitle);
  }
}

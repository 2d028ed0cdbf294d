/*
 * Holds the views of a tag selector layout: a recycler list, a clear-search button and a search
 * state layout. The constructor stores them once in final fields for subclasses and callers.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractCatalogTagSelectorBinding extends ViewDataBinding {

    public final RecyclerView tagSelectorRecyclerView;

    public final AppCompatButton clearSearchButton;

    public final LinearLayout searchStateLayout;

    public AbstractCatalogTagSelectorBinding(Object _bindingComponent, View _root, RecyclerView tagSelectorRecyclerView, AppCompatButton clearSearchButton, LinearLayout searchStateLayout) {
        // The 0 is the count of observable fields, so no field listeners are set up for this
        // layout.
        super(_bindingComponent, _root, 0);
        this.tagSelectorRecyclerView = tagSelectorRecyclerView;
        this.clearSearchButton = clearSearchButton;
        this.searchStateLayout = searchStateLayout;
    }
}

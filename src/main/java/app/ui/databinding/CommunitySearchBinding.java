/*
 * Declares the views a community search screen exposes, a search field and icon, two toggles, sort
 * and count texts, and a swipe-to-refresh list with its layout helpers. They are final fields, set
 * once in the constructor, which a subclass fills from a view tree.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class CommunitySearchBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView searchIcon;
    public final EditText searchEditText;
    public final RecyclerView resultsRecyclerView;
    public final TextView resultCount;
    public final SwipeRefreshLayout swipeRefresh;
    public final ToggleButton postsToggle;
    public final ToggleButton questionsToggle;
    public final TextView sortButton;
    public final Flow flow;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are stored as given without checks; the subclass decides which inflated view fills
     * each one.
     */
    public CommunitySearchBinding(Object _bindingComponent, View _root
            , ImageView searchIcon, EditText searchEditText
            , RecyclerView resultsRecyclerView, TextView resultCount,
                                     SwipeRefreshLayout swipeRefresh, ToggleButton postsToggle, ToggleButton questionsToggle,
                                     TextView sortButton, Flow flow, ConstraintLayout rootLayout) {
        // The 0 registers no observable local fields with ViewDataBinding, so the binding tracks
        // no observable data.
        super(_bindingComponent, _root, 0);
        this.searchIcon = searchIcon;
        this.searchEditText = searchEditText;
        this.resultsRecyclerView = resultsRecyclerView;
        this.resultCount = resultCount;
        this.swipeRefresh = swipeRefresh;
        this.postsToggle = postsToggle;
        this.questionsToggle = questionsToggle;
        this.sortButton = sortButton;
        this.flow = flow;
        this.rootLayout = rootLayout;
    }

    // The name the search screen uses for the result count.
    public TextView getCommunitySearchResultCount() { return resultCount; }
}

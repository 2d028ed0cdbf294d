/*
 * Base binding for a communities list: a RecyclerView, a loading ProgressBar and a nullable
 * showCommunities flag. Its constructor takes the root view first and the binding component last,
 * unlike most bindings here.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractMyCommunitiesBinding extends ViewDataBinding {

    @Nullable
    public Boolean showCommunities;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final ProgressBar loadingIndicator;

    public AbstractMyCommunitiesBinding(View root, ProgressBar loadingIndicator,
            RecyclerView listView, Object _bindingComponent) {
        super(_bindingComponent, root, 0);
        this.loadingIndicator = loadingIndicator;
        this.listView = listView;
    }
}

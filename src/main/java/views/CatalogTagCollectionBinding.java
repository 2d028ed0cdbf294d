package views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of a library collection row (layout view_catalog_tag_collection): its title, its
 * horizontal list of items and its "see all" button.
 */
public final class CatalogTagCollectionBinding implements ViewBinding {
    public final LinearLayout layout;
    public final RecyclerView recyclerView;
    public final TextView seeAllButton;
    public final TextView title;

    public CatalogTagCollectionBinding(LinearLayout layout, RecyclerView recyclerView, TextView seeAllButton, TextView title) {
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.seeAllButton = seeAllButton;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return layout;
    }
}

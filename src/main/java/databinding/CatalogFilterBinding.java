package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

/**
 * View binding of a library tag chip (layout view_catalog_filter): the tag's image and name, and
 * the mark shown while the tag is selected.
 */
public final class CatalogFilterBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final ImageView catalogTagImage;
    public final TextView catalogTagTitle;
    public final ImageView catalogTagSelected;

    private CatalogFilterBinding(LinearLayoutCompat root, ImageView catalogTagImage, TextView catalogTagTitle, ImageView catalogTagSelected) {
        this.root = root;
        this.catalogTagImage = catalogTagImage;
        this.catalogTagTitle = catalogTagTitle;
        this.catalogTagSelected = catalogTagSelected;
    }

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return root;
    }

    /** Binds an inflated view_catalog_filter; a view the layout lacks throws. */
    public static CatalogFilterBinding bind(View view) {
        ImageView image = required(view, R.id.catalogTagImage);
        TextView title = required(view, R.id.catalogTagTitle);
        ImageView selected = required(view, R.id.catalogTagSelected);
        return new CatalogFilterBinding((LinearLayoutCompat) view, image, title, selected);
    }

    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}

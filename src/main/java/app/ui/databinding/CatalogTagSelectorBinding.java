/*
 * Concrete binding for the tag selector layout: the public constructor looks up its views through
 * mapBindings and hands them to the abstract base. The layout has no bound values, so each pass of
 * executeBindings only clears the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class CatalogTagSelectorBinding extends AbstractCatalogTagSelectorBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root
     * layout, found through its binding tag instead.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * With all bits set, the binding counts as pending until the first executeBindings; the
     * constructor's invalidateAll then narrows the value to 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.catalogTagSelectorRecyclerView, 1);
        viewsWithIds.put(R.id.librarySearchState, 2);
        viewsWithIds.put(R.id.libraryClearSearchButton, 3);
    }

    public CatalogTagSelectorBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewsWithIds));
    }

    private CatalogTagSelectorBinding(final View root, final Object[] views) {
        super(null, root, (RecyclerView)views[1], (AppCompatButton)views[3], (LinearLayout)views[2]);
        ((LinearLayout)views[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can return it for that
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

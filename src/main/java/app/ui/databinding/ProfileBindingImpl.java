/*
 * Binds a layout holding a SwipeRefreshLayout and one RecyclerView: mapBindings fills a two-slot
 * array, slot 0 from a binding tag and slot 1 by id, and both go to the superclass. Construction
 * ends with invalidateAll, so hasPendingBindings is true until executeBindings zeroes the flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android.R;

public final class ProfileBindingImpl extends RecyclerRefreshBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileRecyclerView, 1);
    }

    public ProfileBindingImpl(View _root) {
        // Two slots: slot 0 and the single id entry, 1.
        this(_root, ViewDataBinding.mapBindings(null, _root, 2, null, sViewsWithIds));
    }

    private ProfileBindingImpl(View _root, Object[] objects) {
        super(null, _root, (RecyclerView) objects[1], (SwipeRefreshLayout) objects[0]);
        // swipeRefresh is the superclass field just set from slot 0; its binding tag is cleared
        // now that the view has been located.
        swipeRefresh.setTag(null);
        _root.setTag(app.ongo.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

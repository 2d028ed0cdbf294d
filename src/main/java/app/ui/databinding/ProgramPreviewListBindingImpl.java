package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class ProgramPreviewListBindingImpl extends ItemListBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.programPreviewListTitle, 1);
        sViewsWithIds.put(R.id.programPreviewListRecyclerView, 2);
    }

    public ProgramPreviewListBindingImpl(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
    }

    /**
     * Wires the program preview list layout: mapBindings returns three slots, the title TextView
     * and RecyclerView go to the ItemListBinding constructor, and the LinearLayout in slot 0 has
     * its tag cleared. The binding then invalidates itself; because no variables exist,
     * executeBindings has nothing to apply beyond resetting dirtyFlags.
     */
    private ProgramPreviewListBindingImpl(View _root, Object[] objects) {
        // Unlike most bindings here, this superclass constructor takes the root first with no
        // binding component, and its last argument is passed as null.
        super(_root, (TextView) objects[1], (RecyclerView) objects[2], null);
        ((LinearLayout) objects[0]).setTag(null);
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
        // No observed fields exist, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

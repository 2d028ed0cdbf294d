/*
 * Binds a bottom dialog whose ConstraintLayout root holds one RecyclerView of options. The
 * constructor collects both views, passes the RecyclerView to AbstractRecyclerBinding and
 * registers itself on the root. With no variables or observed fields, the dirty flag only tracks
 * whether a rebind is due, and executeBindings clears it without changing any view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class DialogBottomCommunityOptionsBinding extends AbstractRecyclerBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The list takes slot 1 and the root slot 0, so mapBindings is asked for two slots.
        sparseIntArray.put(R.id.dialogBottomComunityRecyclerOption, 1);
    }

    public long mDirtyFlags;

    public DialogBottomCommunityOptionsBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private DialogBottomCommunityOptionsBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1]);
        mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this instance later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write into views, so resetting the flag under the lock is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds a layout whose FrameLayout root holds one TextView with the id activityDateLabel. The
 * constructor finds both views, hands the TextView to AbstractTitleBinding and registers itself on
 * the root. After that only mDirtyFlags changes: invalidateAll sets it and executeBindings clears
 * it without touching any view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class ActivityDateLabelBinding extends AbstractTitleBinding {
    /**
     * Maps the label's view id to slot 1 of the array that mapBindings fills. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activityDateLabel, 1);
    }

    public long mDirtyFlags;

    public ActivityDateLabelBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ActivityDateLabelBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1]);
        // Replaced by 1 as soon as invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        // Stored under R.id.dataBinding so that DataBindingUtil.getBinding(root) can return this
        // instance.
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
            // One bit is enough because no variable is bound. The lock is the same one that
            // hasPendingBindings and executeBindings take.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

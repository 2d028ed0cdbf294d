/*
 * Binds a maintenance notice by locating its image, title, message and contact views with
 * mapBindings and handing three of them to ListItemBinding. The constructor then clears the root's
 * lookup tag, attaches this binding to the root and schedules a pass with invalidateAll. Nothing
 * is bound to data, so executeBindings only resets the dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_app.R;

public final class SystemMaintenanceBindingImpl extends ListItemBinding {

    /**
     * Ids fill slots 1 through 4 and slot 0 holds the root, which is why 5 slots are requested.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.systemMaintenanceImage, 1);
        sViewsWithIds.put(R.id.systemMaintenanceTitle, 2);
        sViewsWithIds.put(R.id.systemMaintenanceMessage, 3);
        sViewsWithIds.put(R.id.systemMaintenanceContact, 4);
    }
    /**
     * Starts with all bits set, so the binding counts as pending straight after construction.
     */
    public long mDirtyFlags = -1L;

    public SystemMaintenanceBindingImpl(View root) {
        // Walks the tree once. A slot whose view is not found stays null.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private SystemMaintenanceBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: 4, 1, then 3.
        super(null, root, (AppCompatTextView) bindings[4], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root for DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Kept last, because the pass it schedules relies on the assigned fields.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no expressions, this reset is the entire pass.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single flag that hasPendingBindings checks.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every change, since nothing observable is registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id returns false.
        return false;
    }
}

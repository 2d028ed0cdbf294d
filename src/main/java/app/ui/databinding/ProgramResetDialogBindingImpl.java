/*
 * Binds a reset dialog by finding its close icon, title, subtitle and two buttons once through
 * mapBindings and passing them to DialogActionsBinding. The private constructor then clears the
 * root's lookup tag, attaches this binding to the root view and schedules a pass. That pass binds
 * no values and only clears the dirty flag, which hasPendingBindings reads under the same lock.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_app.R;

import com.google.android.material.button.MaterialButton;

public final class ProgramResetDialogBindingImpl extends DialogActionsBinding {

    /**
     * Slots 1 through 5 come from these ids and slot 0 is the root, so 6 slots are requested
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.programResetDialogClose, 1);
        sViewsWithIds.put(R.id.programResetDialogTitle, 2);
        sViewsWithIds.put(R.id.programResetDialogSubtitle, 3);
        sViewsWithIds.put(R.id.programResetDialogPrimaryButton, 4);
        sViewsWithIds.put(R.id.programResetDialogSecondaryButton, 5);
    }
    /**
     * All bits are set initially, so the binding counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public ProgramResetDialogBindingImpl(View root) {
        // Fills a 6-element array in one walk of the tree. An id that is not found leaves its slot
        // null.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ProgramResetDialogBindingImpl(View root, Object[] bindings) {
        // Passes the slots in constructor order (1, 4, 5, 3, 2), so each cast must match the view
        // that sits in that slot.
        super(null, root, (ImageView) bindings[1], (MaterialButton) bindings[4], (AppCompatButton) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this binding.
        root.setTag(R.id.dataBinding, this);
        // Runs after the fields are set, because it schedules a pass over them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because nothing is bound.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Returns true while a pass scheduled by invalidateAll has not run.
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit before the rebind is requested.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so every call returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, because the layout defines no variables.
        return false;
    }
}

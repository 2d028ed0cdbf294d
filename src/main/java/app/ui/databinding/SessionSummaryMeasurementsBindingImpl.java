/*
 * Binds a layout with a RecyclerView and a ProgressBar, found by id in slots 1 and 2, and a
 * FrameLayout in slot 0 found by tag. The views go to ProgressListBinding, whose constructor takes
 * the root first, then the progress bar and list, and a trailing null. After construction
 * invalidateAll marks the binding dirty until executeBindings resets dirtyFlags, with no view
 * changes.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class SessionSummaryMeasurementsBindingImpl extends ProgressListBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionSummaryMeasurementsFragmentRecyclerView, 1);
        sViewsWithIds.put(R.id.sessionSummaryMeasurementsProgressBar, 2);
    }

    public SessionSummaryMeasurementsBindingImpl(View _root) {
        // Three slots for indices 0 to 2.
        this(_root, ViewDataBinding.mapBindings(null, _root, 3, null, sViewsWithIds));
    }

    private SessionSummaryMeasurementsBindingImpl(View _root, Object[] objects) {
        super(_root, (ProgressBar) objects[2], (RecyclerView) objects[1], null);
        ((FrameLayout) objects[0]).setTag(null);
        _root.setTag(app.ongo.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to apply: the binding declares no variables, so clearing the flag completes
            // the rebind.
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

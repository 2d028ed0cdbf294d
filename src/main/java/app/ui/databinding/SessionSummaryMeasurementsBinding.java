/*
 * Concrete binding for the measurements section with a LinearLayout root. The constructor asks
 * mapBindings for four slots, passes the list and the two texts to the base class and registers
 * itself on the root. With no variables, only the dirty flag changes: invalidateAll sets it to 1
 * and executeBindings sets it back to 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

public final class SessionSummaryMeasurementsBinding extends SessionSummaryMeasurementsBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sessionSummaryMeasurementsTitle, 1);
        sparseIntArray.put(R.id.sessionSummaryMeasurementsSubtitle, 2);
        // Title is slot 1, subtitle 2 and list 3; slot 0 is the root.
        sparseIntArray.put(R.id.sessionSummaryMeasurementsRecyclerView, 3);
    }

    public long mDirtyFlags;

    public SessionSummaryMeasurementsBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SessionSummaryMeasurementsBinding(View root, Object[] bindings) {
        // The arguments run list 3, subtitle 2, title 1, the reverse of the slot order above.
        super(null, root, (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        // This cast requires the layout's root to be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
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
            // Resetting the flag makes hasPendingBindings return false; no view is written.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

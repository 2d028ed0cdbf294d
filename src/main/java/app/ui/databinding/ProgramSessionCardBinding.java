/*
 * Concrete binding for a session card layout with a LinearLayout root. The constructor collects
 * five slots, passes the four card views to the base class and registers itself on the root. The
 * binding has no variables, so the dirty flag only records that a rebind was asked for, and
 * executeBindings resets it without touching a view.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class ProgramSessionCardBinding extends ProgramSessionCardBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.programSessionCardImage, 1);
        sparseIntArray.put(R.id.programSessionCardCompleted, 2);
        sparseIntArray.put(R.id.programSessionCardTitle, 3);
        // Slots 1 to 4 for the card views plus slot 0 for the root make the five slots requested.
        sparseIntArray.put(R.id.programSessionCardTime, 4);
    }

    public long mDirtyFlags;

    public ProgramSessionCardBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private ProgramSessionCardBinding(View root, Object[] bindings) {
        // The completed icon is slot 2 and the image is slot 1, the reverse of the base parameter
        // order; the time is slot 4 and the title slot 3.
        super(null, root, (ImageView) bindings[2], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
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
            // Set under the same lock that hasPendingBindings reads, so hasPendingBindings reports
            // true until executeBindings runs.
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
            // Clearing the flag is the whole rebind, since no view depends on data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

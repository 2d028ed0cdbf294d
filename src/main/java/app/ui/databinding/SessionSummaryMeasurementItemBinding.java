/*
 * Binds a list row layout. mapBindings finds the title, the value and the chevron by id into slots
 * 1 to 3 and puts the root LinearLayout in slot 0, and the three views go to the base class. No
 * expressions are bound, so the dirty flag only reports whether a rebind is still pending.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionSummaryMeasurementItemBinding extends AbstractSessionSummaryItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.sessionSummaryMeasurementItemTitle, 1);
        sViewsWithIds.put(R.id.sessionSummaryMeasurementItemValue, 2);
        sViewsWithIds.put(R.id.sessionSummaryMeasurementItemChevron, 3);
    }

    public SessionSummaryMeasurementItemBinding(View view) {
        this(view, mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private SessionSummaryMeasurementItemBinding(View view, Object[] bindings) {
        // This base class takes the tag object last, and null is passed for it.
        super(view, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root so it can later be retrieved from the row view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all that a rebind does here.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1;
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

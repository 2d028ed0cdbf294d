/*
 * Wraps a layout with a title and a subtitle text view, taken by id from slots 1 and 2 and passed
 * to the base class. It binds no data, so executeBindings only clears the dirty flags that the
 * initial -1 and invalidateAll set.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;

public final class SessionSummaryNotesBindingImpl extends AbstractTwoLineTextBinding  {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.sessionSummaryNotesTitle, 1);
        viewIdMap.put(R.id.sessionSummaryNotesSubtitle, 2);
    }

    public long dirtyFlags = -1;

    @Override
        public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public SessionSummaryNotesBindingImpl(View view) {
        // Three slots cover the root at 0 and the two id-bearing text views at 1 and 2.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private SessionSummaryNotesBindingImpl(View view, Object[] bindings) {
        // The subtitle view from slot 2 is passed ahead of the title view from slot 1.
        super(null, view, ((android.widget.TextView) bindings[2]),
                ((android.widget.TextView) bindings[1]));
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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

/*
 * Attaches the session preview binding to an inflated layout without binding any data. mapBindings
 * places the root at slot 0 and six id-bearing views at slots 1 to 6, and the private constructor
 * hands all six to the base fields. invalidateAll schedules a pass whose executeBindings only
 * resets the dirty flags.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;

public final class SessionPreviewBindingImpl extends SessionPreviewBinding  {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.sessionPreviewRecyclerView, 1);
        viewIdMap.put(R.id.sessionPreviewLoadingIndicator, 2);
        viewIdMap.put(R.id.sessionPreviewOfflineContainer, 3);
        viewIdMap.put(R.id.sessionPreviewReloadButton, 4);
        viewIdMap.put(R.id.sessionMarkAsCompletedButton, 5);
        viewIdMap.put(R.id.sessionPreviewStartButton, 6);
    }

    /**
     * All bits are set at the start, so a pending bind is reported until the first pass.
     */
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

    public SessionPreviewBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private SessionPreviewBindingImpl(View view, Object[] bindings) {
        // Slots are read in the base parameter order, so slot 5 becomes the mark-completed button
        // and slot 6 the start button; a type mismatch at any slot throws ClassCastException.
        super(null, view, ((com.google.android.material.button.MaterialButton) bindings[5]),
                ((android.widget.ProgressBar) bindings[2]),
                ((android.widget.LinearLayout) bindings[3]),
                ((androidx.recyclerview.widget.RecyclerView) bindings[1]),
                ((androidx.appcompat.widget.AppCompatButton) bindings[4]),
                ((com.google.android.material.button.MaterialButton) bindings[6]));
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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

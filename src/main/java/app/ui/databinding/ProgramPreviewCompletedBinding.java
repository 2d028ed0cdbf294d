/*
 * Concrete binding for the completed-programs preview layout: its constructor maps a title and a
 * recycler list into the text-and-recycler base, passes null as the base's last parameter and tags
 * itself onto the root. No values are bound, so executeBindings only clears the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ProgramPreviewCompletedBinding extends TextAndRecyclerBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.programPreviewCompletionTitle, 1);
        viewsWithIds.put(R.id.programPreviewLastCompletedRecyclerView, 2);
    }

    public ProgramPreviewCompletedBinding(final View root) {
        // Three slots: the root LinearLayout at 0, the title at 1 and the list at 2.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, viewsWithIds));
    }

    private ProgramPreviewCompletedBinding(final View root, final Object[] views) {
        super(root, (TextView)views[1], (RecyclerView)views[2], null);
        ((LinearLayout)views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, so hasPendingBindings turns false right after.
            dirtyFlags = 0L;
        }

        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1 and schedules a pass that clears it again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

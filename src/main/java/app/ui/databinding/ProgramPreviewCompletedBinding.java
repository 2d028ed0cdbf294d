package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class ProgramPreviewCompletedBinding extends TextAndRecyclerBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the f() call in the constructor replaces this with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.programPreviewCompletionTitle, 1);
        viewsWithIds.put(R.ViewIds.programPreviewLastCompletedRecyclerView, 2);
    }

    public ProgramPreviewCompletedBinding(final View root) {
        // Three views: index 0 is the root LinearLayout, and indices 1 and 2 come from
        // viewsWithIds.
        this(root, t_2.h(root, 3, null, viewsWithIds));
    }

    private ProgramPreviewCompletedBinding(final View root, final Object[] views) {
        super(root, (TextView)views[1], (RecyclerView)views[2], null);
        ((LinearLayout)views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        f();
    }

    /**
     * There are no bound variables, so a pass only clears the pending flags.
     */
    @Override
    public final void a() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        return;
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every change because this layout watches no fields.
     */
    @Override
    public final boolean j(
            final int localFieldId, final int fieldId,
            final Object object) {
        return false;
    }

    @Override
    public final void f() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        l();
    }
}

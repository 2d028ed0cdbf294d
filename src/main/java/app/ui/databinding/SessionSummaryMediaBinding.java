/*
 * Binds the media section of a session summary: a linear layout root with a title, a subtitle, a
 * grid list and an add button. All four are found by id and passed to RecyclerSectionBinding. No
 * value is bound, so the rebind requested from the constructor only clears the dirty flag, and
 * setVariable turns down every id.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionSummaryMediaBinding extends RecyclerSectionBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These four ids fill slots 1 to 4. The constructor passes them in reverse, the add button
        // first and the title last.
        sViewsWithIds.put(R.id.sessionSummaryMediaTitle, 1);
        sViewsWithIds.put(R.id.sessionSummaryMediaSubtitle, 2);
        sViewsWithIds.put(R.id.sessionSummaryMediaGrid, 3);
        sViewsWithIds.put(R.id.sessionSummaryMediaAddButton, 4);
    }

    public SessionSummaryMediaBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }
    private SessionSummaryMediaBinding(View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings sets it
                // back to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

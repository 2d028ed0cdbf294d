/*
 * Binds a session preview description block: a LinearLayout root holding a title, a content text
 * and a toggle icon, all found by id. The constructor hands the three views to
 * AbstractSessionPreviewBinding, clears the root's binding tag and registers the binding on the
 * root. The layout has no variables, so executeBindings only clears the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionPreviewBinding2 extends AbstractSessionPreviewBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionPreviewDescriptionTitle, 1);
        sViewsWithIds.put(R.id.sessionPreviewDescriptionContent, 2);
        sViewsWithIds.put(R.id.sessionPreviewDescriptionToggleIcon, 3);
    }

    public SessionPreviewBinding2(@NonNull View root) {
        // Four slots: the root at 0 and the three ids at 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SessionPreviewBinding2(View root, Object[] bindings) {
        // Slot 3 is the toggle icon, 2 the content and 1 the title, matching the superclass
        // parameter order; the binding component goes last as null.
        super(root, (ImageView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1],
                null);
        TextView sessionPreviewDescriptionContent = (TextView) bindings[2];
        TextView sessionPreviewDescriptionTitle = (TextView) bindings[1];
        LinearLayout sessionPreviewDescriptionLayout = (LinearLayout) bindings[0];
        sessionPreviewDescriptionLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Non-zero, so hasPendingBindings reports work until executeBindings runs.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

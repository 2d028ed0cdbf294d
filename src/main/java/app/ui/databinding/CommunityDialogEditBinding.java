/*
 * Binds a two-field dialog layout: it passes the fields to EditTextPairBinding and ties the second
 * field's visibility to mVisible. Setting mVisible through the parent's setter calls
 * invalidateAll, which marks the binding dirty and schedules a rebind. executeBindings then reads
 * the flag, clears the dirty bits and shows or hides the field.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class CommunityDialogEditBinding extends EditTextPairBinding  {

    /**
     * Only the description field is found by id, at slot 2; the other field is slot 1 and the root
     * is slot 0.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.communityDialogEditDescription, 2);
    }

    public CommunityDialogEditBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private CommunityDialogEditBinding(View root, Object[] bindings) {
        super(null, root
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            );
        // Clears the binding tag of the field whose visibility is bound, now that it has been
        // mapped.
        this.secondEdit.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. The visibility mask 0x3 includes it, so this call
                // alone makes the next pass update the field.
                mDirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.mVisible;
        long visibleFlags = dirtyFlags & 0x3L;
        int secondEditVisibility = 0;
        if (visibleFlags != 0) {
            // A null mVisible unboxes to false, so the field gets 8 (GONE); true leaves it at 0
            // (VISIBLE).
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            // Records the taken branch; the extra flags are not read again
            if (visibleFlags != 0) {
                dirtyFlags |= isVisible ? 0x8L : 0x4L;
            }
            if (!isVisible) {
                secondEditVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.secondEdit.setVisibility(secondEditVisibility);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

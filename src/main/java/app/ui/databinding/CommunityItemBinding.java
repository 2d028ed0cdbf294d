/*
 * Concrete binding for a community row. The constructor collects three slots, hands the views to
 * the base class and requests a first rebind. executeBindings copies and clears mDirtyFlags under
 * the lock, then writes mCommunityName into the title when a relevant bit was set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityItemBinding extends CommunityItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the icon is listed here. Slot 0 (the root) and slot 1 (the title) are filled by
        // mapBindings from the layout itself, which is why their tags are cleared in the
        // constructor.
        sparseIntArray.put(R.id.ivCommunityIcon, 2);
    }

    public long mDirtyFlags;

    public CommunityItemBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private CommunityItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        this.communityRoot.setTag(null);
        this.communityTitle.setTag(null);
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
            // Bit 2 marks a full invalidation, and executeBindings tests the mask 3. Example:
            // after invalidateAll, 2 & 3 = 2, which is non-zero, so setText runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting the flags in one locked step means a change that arrives while
            // the views are being updated raises a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        String communityName = this.mCommunityName;
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.communityTitle, communityName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.t_2;

import app.ongo.client.android.R;

/**
 * Binds a community row with one variable, mCommunityName, which a() pairs with the title view.
 */
public final class CommunityItemBinding extends CommunityItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the icon is mapped. Index 1, the title, has no entry, and index 0 is the root.
        sparseIntArray.put(R.id.ivCommunityIcon, 2);
    }

    public long mDirtyFlags;

    public CommunityItemBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, t_2.h(root, 3, null, sViewsWithIds));
    }

    private CommunityItemBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0], (ImageView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[1]);
        mDirtyFlags = -1L;
        this.communityRoot.setTag(null);
        this.communityTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        f();
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void f() {
        synchronized (this) {
            // Flag 2 is the full-refresh bit, and the mask of 3 that a() tests includes it.
            mDirtyFlags = 2;
        }
        l();
    }

    @Override
    public final boolean j(int localFieldId, int fieldId,
                                    Object obj) {
        return false;
    }

    @Override
    public final void a() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change marked while a() runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String communityName = this.mCommunityName;
        if ((dirtyFlags & 3L) != 0) {
            com.bumptech.glide.d_2.B(this.communityTitle, communityName);
        }
    }
}

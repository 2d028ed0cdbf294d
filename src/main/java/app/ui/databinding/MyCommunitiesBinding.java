/*
 * Binds the communities screen: a FrameLayout root, a ProgressBar found by its binding tag and a
 * RecyclerView found by id. executeBindings reads showCommunities once and turns it into a
 * visibility for the progress bar when bit 0x1 or the full-rebind bit 0x2 is set. Null or false
 * gives GONE and true gives VISIBLE.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class MyCommunitiesBinding extends AbstractMyCommunitiesBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvMyCommunities, 2);
    }

    public MyCommunitiesBinding(@NonNull View root) {
        // Three slots: the root at 0, the progress bar at 1 from its binding tag, and the list at
        // 2 from rvMyCommunities.
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private MyCommunitiesBinding(View root, Object[] bindings) {
        // The binding component comes last in this superclass constructor and is passed as null.
        super(root,
                (ProgressBar) bindings[1],
                (RecyclerView) bindings[2],
                null);
        FrameLayout myCommunities = (FrameLayout) bindings[0];
        myCommunities.setTag(null);
        this.loadingIndicator.setTag(null);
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
        long dirtyFlags;
        int showCommunitiesViewVISIBLEViewGONE;
        Boolean showCommunities;
        boolean safeUnboxShowCommunities;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the unboxing and the visibility choice use the same value.
        showCommunities = this.showCommunities;
        showCommunitiesViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 3L) != 0) {
            safeUnboxShowCommunities = safeUnbox(showCommunities);
            if ((dirtyFlags & 3L) != 0) {
                if (safeUnboxShowCommunities) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            showCommunitiesViewVISIBLEViewGONE = safeUnboxShowCommunities ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0) {
            // The computed visibility goes to loadingIndicator; listView is not touched here.
            this.loadingIndicator.setVisibility(showCommunitiesViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit; with mask 3 it forces the visibility update even when
            // showCommunities has not changed.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binding for a community entity detail layout with a reply box. setEmpty stores a flag, sets
 * dirty bit 0x1 and requests a rebind; executeBindings then shows or hides the reply container
 * from that flag and sets the search field's hint from mSearchText. Bit 0x4, set by invalidateAll,
 * stands for a full rebind and is part of both masks.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class CommunityEntityBinding extends CommunityFeedBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    public final FrameLayout replyContainer;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by id; slots 0 to 2 are found by their binding tags, which the
        // constructor then clears.
        viewsWithIds.put(R.id.communityEntityDetailRecyclerView, 3);
        viewsWithIds.put(R.id.communityShareAttachmentPreview, 4);
        viewsWithIds.put(R.id.communityShareAttachmentRemoveButton, 5);
        viewsWithIds.put(R.id.communityEntityReplyAvatar, 6);
        viewsWithIds.put(R.id.communityEntityReplyAttachmentButton, 7);
        viewsWithIds.put(R.id.communityEntityReplyButton, 8);
    }

    public CommunityEntityBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, viewsWithIds));
    }

    private CommunityEntityBinding(final View root, final Object[] views) {
        super(null, root, (RecyclerView)views[3], (SwipeRefreshLayout)views[0], (ImageView)views[7],
                (ImageView)views[6], (TextView)views[8], (EditText)views[2], (ImageView)views[4],
                (ImageView)views[5]);
        refreshLayout.setTag(null);
        searchField.setTag(null);
        replyContainer = (FrameLayout)views[1];
        replyContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean empty = mEmpty;
        String searchText = mSearchText;
        long dataBindingVisibility;
        // Mask 0x5 joins bit 0x1 from setEmpty with bit 0x4 from invalidateAll, so the visibility
        // is recomputed after either call.
        if ((dirtyFlags & 0x5L) != 0L) {
            // safeUnbox turns a null flag into false, so a reply box that was never set stays
            // hidden.
            boolean empty_ = safeUnbox(empty);
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= empty_ ? 0x10L : 0x8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: setEmpty(true) gives 0 and shows the
            // container, while setEmpty(false) gives 8 and removes it from layout.
            dataBindingVisibility = empty_ ? 0 : 8;
        }
        else dataBindingVisibility = 0L;
        // Bit 0x2 is set nowhere in this class, so here the hint follows mSearchText only on a
        // full invalidation.
        if ((dirtyFlags & 0x6L) != 0L) {
            searchField.setHint(searchText);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            replyContainer.setVisibility(((int)dataBindingVisibility));
        }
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
            // Overwrites the flags rather than ORing them, because bit 0x4 alone already satisfies
            // both masks in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setEmpty(final Boolean showReplyBox) {
        mEmpty = showReplyBox;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property-change callbacks are told before the rebind is scheduled.
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

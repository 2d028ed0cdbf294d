package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.t_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class CommunityEntityBinding extends CommunityFeedBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    /**
     * Index 1 has no id entry in viewsWithIds. It is kept as a field because a() toggles its
     * visibility.
     */
    public final FrameLayout replyContainer;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.communityEntityDetailRecyclerView, 3);
        viewsWithIds.put(R.ViewIds.communityShareAttachmentPreview, 4);
        viewsWithIds.put(R.ViewIds.communityShareAttachmentRemoveButton, 5);
        viewsWithIds.put(R.ViewIds.communityEntityReplyAvatar, 6);
        viewsWithIds.put(R.ViewIds.communityEntityReplyAttachmentButton, 7);
        viewsWithIds.put(R.ViewIds.communityEntityReplyButton, 8);
    }

    public CommunityEntityBinding(final View root) {
        this(root, t_2.h(root, 9, null, viewsWithIds));
    }

    private CommunityEntityBinding(final View root, final Object[] views) {
        // Indices 0 to 2 have no id entry. Index 0 is the SwipeRefreshLayout root and index 2 is
        // the search field.
        super(null, root, (RecyclerView)views[3], (SwipeRefreshLayout)views[0], (ImageView)views[7],
                (ImageView)views[6], (TextView)views[8], (EditText)views[2], (ImageView)views[4],
                (ImageView)views[5]);
        mRefreshLayout.setTag(null);
        mSearchField.setTag(null);
        replyContainer = (FrameLayout)views[1];
        replyContainer.setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        f();
    }

    @Override
    public final void a() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean empty = mEmpty;
        String searchText = mSearchText;
        long dataBindingVisibility;
        // Bit 0x1 comes from setShowReplyBox and bit 0x4 from f(), so either one updates the
        // container.
        if ((dirtyFlags & 0x5L) != 0L) {
            boolean empty_ = m(empty);
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= empty_ ? 0x10L : 0x8L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the reply box shows only when m(empty)
            // returns true.
            dataBindingVisibility = empty_ ? 0 : 8;
        }
        else dataBindingVisibility = 0L;
        // Tests bits 0x2 or 0x4. For example, flags of 0x1 alone skip the hint and update only the
        // visibility.
        if ((dirtyFlags & 0x6L) != 0L) {
            mSearchField.setHint(searchText);
        }
        if ((dirtyFlags & 0x5L) != 0L) {
            replyContainer.setVisibility(((int)dataBindingVisibility));
        }
    }

    @Override
    public final boolean e() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean j(
            final int localFieldId, final int fieldId,
            final Object object) {
        return false;
    }

    @Override
    public final void f() {
        // 0x4 falls inside both masks, so the next a() rebinds both the hint and the visibility.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        l();
    }

    @Override
    public final void setShowReplyBox(final Boolean showReplyBox) {
        mEmpty = showReplyBox;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        l();
    }
}

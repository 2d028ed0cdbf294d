/*
 * Concrete binding for one media item of a completed session: an image, a play icon and a delete
 * icon inside a FrameLayout root are handed to the three-image base. No values are bound, so a
 * bind pass only resets the dirty flags.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionCompleteMediaItemBinding extends ThreeImageViewsBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.sessionCompleteMediaItemImage, 1);
        viewsWithIds.put(R.id.sessionCompleteMediaItemPlayIcon, 2);
        viewsWithIds.put(R.id.sessionCompleteMediaItemDelete, 3);
    }

    public SessionCompleteMediaItemBinding(final View root) {
        // Four slots: the root FrameLayout at 0 and the ids above at 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewsWithIds));
    }

    private SessionCompleteMediaItemBinding(final View root, final Object[] views) {
        // The delete icon from slot 3 goes first, then the image from 1 and the play icon from 2,
        // in the order the base constructor takes them.
        super(null, root, (ImageView)views[3], (ImageView)views[1], (ImageView)views[2]);
        ((FrameLayout)views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            // Sets bit 0x1, so the binding reports pending work until the scheduled pass clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.t_2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SessionCompleteMediaItemBinding extends ThreeImageViewsBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the f() call in the constructor replaces this with 0x1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.sessionCompleteMediaItemImage, 1);
        viewsWithIds.put(R.ViewIds.sessionCompleteMediaItemPlayIcon, 2);
        viewsWithIds.put(R.ViewIds.sessionCompleteMediaItemDelete, 3);
    }

    public SessionCompleteMediaItemBinding(final View root) {
        this(root, t_2.h(root, 4, null, viewsWithIds));
    }

    private SessionCompleteMediaItemBinding(final View root, final Object[] views) {
        // Arguments follow the superclass parameter order, not index order: delete (3), then image
        // (1), then play icon (2).
        super(null, root, (ImageView)views[3], (ImageView)views[1], (ImageView)views[2]);
        ((FrameLayout)views[0]).setTag(null);
        root.setTag(R.ViewIds.dataBinding, this);
        // Runs last, so every view is assigned before f() sets the flags.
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

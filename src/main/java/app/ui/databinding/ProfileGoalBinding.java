package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.t_2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.bumptech.glide.d_2;

public final class ProfileGoalBinding extends AbstractProfileGoalBinding {

    public static final SparseIntArray viewsWithIds;

    /**
     * Starts with every bit set; the f() call in the constructor replaces this with 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.ViewIds.profileGoalIcon, 2);
        viewsWithIds.put(R.ViewIds.profileGoalEditButton, 3);
    }

    public ProfileGoalBinding(final View root) {
        // Four views. Index 1 (goalLabel) has no id entry in viewsWithIds; indices 2 and 3 do.
        this(root, t_2.h(root, 4, null, viewsWithIds));
    }

    private ProfileGoalBinding(final View root, final Object[] views) {
        super(null, root, (ImageButton)views[3], (TextView)views[1]);
        ImageButton goalIcon = (ImageButton)views[2];
        ((LinearLayoutCompat)views[0]).setTag(null);
        // goalLabel is the only view that a() writes.
        goalLabel.setTag(null);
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
        String text = goalText;
        // Tests bits 0x1 or 0x2. Since f() sets 0x2, the first pass after construction passes
        // goalText even while it is still null.
        if ((dirtyFlags & 0x3L) != 0L) {
            d_2.B(goalLabel, text);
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
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        l();
    }
}

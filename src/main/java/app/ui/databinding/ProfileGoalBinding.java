/*
 * Binds the profile goal card. setSubtitle in the base stores goalText and calls invalidateAll,
 * which sets bit 0x2 and schedules a pass; in that pass executeBindings writes goalText into
 * goalLabel.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileGoalBinding extends AbstractProfileGoalBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1, the goal label, has no entry here and is found through its binding tag instead.
        viewsWithIds.put(R.id.profileGoalIcon, 2);
        viewsWithIds.put(R.id.profileGoalEditButton, 3);
    }

    public ProfileGoalBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, viewsWithIds));
    }

    private ProfileGoalBinding(final View root, final Object[] views) {
        super(null, root, (ImageButton)views[3], (TextView)views[1]);
        ImageButton goalIcon = (ImageButton)views[2];
        ((LinearLayoutCompat)views[0]).setTag(null);
        goalLabel.setTag(null);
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
        // Worked case: setSubtitle("Run 5 km") leaves the flags at 0x2, and 0x2 & 0x3 is non-zero,
        // so the label shows that text. A null goalText is passed on to setText unchanged.
        String text = goalText;
        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(goalLabel, text);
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
            // Overwrites any earlier bits; 0x2 alone satisfies the 0x3 mask, so the label is
            // rebound after every call.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

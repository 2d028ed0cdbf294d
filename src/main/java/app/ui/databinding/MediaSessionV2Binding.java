/*
 * Concrete binding for the media session layout: the constructor maps four views by id into the
 * abstract base, tags itself onto the root and marks itself dirty. With no bound values,
 * executeBindings only clears the flags, so hasPendingBindings turns false after the first pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.telvora.android.ui.view.OGSessionOverlay;

public final class MediaSessionV2Binding extends AbstractMediaSessionV2Binding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mediaSessionV2ViewPager, 1);
        viewsWithIds.put(R.id.mediaSessionV2Error, 2);
        viewsWithIds.put(R.id.mediaSessionV2Overlay, 3);
        viewsWithIds.put(R.id.mediaSessionV2ProgressBar, 4);
    }

    public MediaSessionV2Binding(final View root) {
        // Five slots: 0 is the root ConstraintLayout, and 1 to 4 are the ids listed above.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, viewsWithIds));
    }

    private MediaSessionV2Binding(final View root, final Object[] views) {
        // The base takes its views in a different order than the slots, so each argument is picked
        // by index: the error text from 2, the overlay from 3, the progress bar from 4 and the
        // pager from 1.
        super(null, root, (AppCompatTextView)views[2], (OGSessionOverlay)views[3], (ProgressBar)views[4],
                (ViewPager2)views[1]);
        ((ConstraintLayout)views[0]).setTag(null);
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
            // Sets bit 0x1, so hasPendingBindings reports true until the scheduled pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

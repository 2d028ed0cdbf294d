/*
 * Binds a media block in a session summary: a FrameLayout root holding a StyledPlayerView, an
 * image and a ProgressBar. The constructor passes the three views to AbstractVideoPlayerBinding
 * and then registers itself on the root. The binding has no data, so the dirty flag only marks a
 * requested rebind, which executeBindings clears.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class SessionSummaryProgressMediaBinding extends AbstractVideoPlayerBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sessionSummaryProgressMediaPlayer, 1);
        sparseIntArray.put(R.id.sessionSummaryProgressMediaImage, 2);
        // The player is slot 1, the image 2 and the progress bar 3. The root is slot 0, hence four
        // slots.
        sparseIntArray.put(R.id.sessionSummaryProgressMediaProgressBar, 3);
    }

    public long mDirtyFlags;

    public SessionSummaryProgressMediaBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SessionSummaryProgressMediaBinding(View root, Object[] bindings) {
        // AbstractVideoPlayerBinding's constructor receives the views in the order image, player,
        // progress bar.
        super(null, root, (ImageView) bindings[2], (StyledPlayerView) bindings[1], (ProgressBar) bindings[3]);
        mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This call overwrites the -1 set just above with 1.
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
            // hasPendingBindings reports true from here until executeBindings resets the flag.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Concrete binding for the program video layout with a ConstraintLayout root. The constructor asks
 * mapBindings for six slots, passes five views to the base class and tags the root with itself. No
 * variable or observable feeds it, so invalidateAll and executeBindings only set and clear the
 * dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ProgramVideoBinding extends ProgramVideoBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.programVideoImage, 1);
        sparseIntArray.put(R.id.programVideoPlayer, 2);
        sparseIntArray.put(R.id.programVideoClose, 3);
        sparseIntArray.put(R.id.programVideoTitle, 4);
        // Slot 0 is the root, and these five ids take slots 1 to 5.
        sparseIntArray.put(R.id.programVideoProgressBar, 5);
    }

    public long mDirtyFlags;

    public ProgramVideoBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ProgramVideoBinding(View root, Object[] bindings) {
        // The close button is slot 3 and the image slot 1, both cast to AppCompatImageView; the
        // player is 2, the progress bar 5 and the title 4.
        super(null, root, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (StyledPlayerView) bindings[2], (ProgressBar) bindings[5], (TextView) bindings[4]);
        mDirtyFlags = -1L;
        // Clears the root's tag once mapBindings has indexed it.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // In Java a write to a long is not atomic without synchronization, so taking the lock
            // also keeps this read whole.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Called outside the lock. requestRebind schedules executeBindings rather than running it
        // now.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // A changed observable never causes a rebind here.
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
        // No variable id is accepted.
        return false;
    }
}

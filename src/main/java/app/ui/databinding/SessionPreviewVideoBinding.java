/*
 * Binds a session preview layout whose root FrameLayout holds a video player view and an image
 * view, which are passed to the video-player superclass. Every variable is refused, and
 * executeBindings only clears the dirty flag, so the binding gives typed view access.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class SessionPreviewVideoBinding extends AbstractVideoPlayerBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionPreviewVideoView, 1);
        sViewsWithIds.put(R.id.sessionPreviewVideoImageView, 2);
        sViewsWithIds.put(R.id.sessionPreviewVideoError, 3);
    }

    public SessionPreviewVideoBinding(@NonNull View root) {
        // 4 slots: the root at 0, the player view at 1, the image at 2 and the error view at 3.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SessionPreviewVideoBinding(@NonNull View root, Object[] bindings) {
        super(null, root
            , (ImageView) bindings[2]
            , (StyledPlayerView) bindings[1]
            );
        // mDirtyFlags has no initializer and starts at 0, so -1 marks everything dirty until
        // invalidateAll sets it to 0x1.
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is all the work done here; hasPendingBindings then
        // reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

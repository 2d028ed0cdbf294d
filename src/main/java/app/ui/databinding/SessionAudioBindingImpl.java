/*
 * Binds an audio player row and, unlike the other bindings here, applies two values from
 * MediaPlayerBinding. The caption text comes from mediaTitle, and the progress bar's visibility
 * comes from mediaReady. Each bit of mDirtyFlags gates one update. Bit 0x1 drives the text, bit
 * 0x2 drives the visibility, and bit 0x4, set by invalidateAll, drives both. executeBindings
 * copies the flags and clears them under the lock, then applies only the updates whose bits were
 * set.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_app.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SessionAudioBindingImpl extends MediaPlayerBinding {

    /**
     * Only slot 3 comes from an id. Slots 1 and 2 are found through the views' binding tags, and
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sessionAudioElement, 3);
    }
    /**
     * All ones at construction. The constructor's invalidateAll then sets it to 0x4, so the first
     * pass updates both the text and the visibility.
     */
    public long mDirtyFlags = -1L;
    /**
     * The progress bar is kept here rather than in the superclass, because this binding sets its
     * visibility directly.
     */
    public final ProgressBar mboundView1;

    public SessionAudioBindingImpl(View root) {
        // Requests 4 slots (0 through 3) to hold the root, the two tagged views and the player
        // view.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SessionAudioBindingImpl(View root, Object[] bindings) {
        super(null, root, (StyledPlayerView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1 is the tagged progress bar. Its tag is cleared once the reference is stored.
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        // captionText is the superclass field taken from slot 2, and it is untagged in the same
        // way.
        this.captionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means that a change made during this pass sets
            // fresh bits and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textValue = this.mediaTitle;
        // Both values are read from fields once, so this pass uses a consistent snapshot of them.
        Boolean visibleValue = this.mediaReady;
        int visibleValueViewVISIBLEViewGONE = 0;
        boolean visibleValueBoolean = false;

        // 0x6 covers the mediaReady bit and the invalidate-all bit. For example, after
        // invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero, so visibility is computed.
        if ((dirtyFlags & 0x6L) != 0) {
            // read visible
            visibleValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visibleValue);
            // safeUnbox turns a null mediaReady into false, so a null value hides the progress bar
            // (GONE) instead of throwing.
            if ((dirtyFlags & 0x6L) != 0) {
                if (visibleValueBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read visible ? View.VISIBLE : View.GONE
            visibleValueViewVISIBLEViewGONE = ((visibleValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // If only the text bit (0x1) is set, 0x1 & 0x6 is 0, and the progress bar keeps its
        // current visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setVisibility(visibleValueViewVISIBLEViewGONE);
        }
        // 0x5 covers the title bit and the invalidate-all bit. With flags of 0x2, 0x2 & 0x5 is 0,
        // so the caption text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.captionText, textValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x4 bit, because the checks at 0x6 and 0x5 both include it and so one
            // bit refreshes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so changes are never handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so values reach this binding only through the superclass
        // fields.
        return false;
    }
}

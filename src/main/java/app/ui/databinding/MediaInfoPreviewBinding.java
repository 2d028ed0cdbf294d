/*
 * Concrete binding for the media preview layout. Its constructor asks mapBindings for nine slots
 * and casts eight of them into the base class fields. It casts one more into a Barrier held only
 * as a local, then clears the NestedScrollView root's tag and registers itself on the root. No
 * data flows through the binding afterwards: invalidateAll sets the dirty flag and executeBindings
 * resets it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android.R;

import com.google.android.exoplayer2.ui.PlayerView;

public final class MediaInfoPreviewBinding extends MediaInfoPreviewBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.mediaInfoPreviewPlayer, 1);
        sparseIntArray.put(R.id.mediaInfoPreviewImage, 2);
        sparseIntArray.put(R.id.mediaInfoPreviewProgressBar, 3);
        sparseIntArray.put(R.id.mediaInfoPreviewContain, 4);
        sparseIntArray.put(R.id.mediaInfoPreviewTitle, 5);
        sparseIntArray.put(R.id.mediaInfoPreviewDescription, 6);
        sparseIntArray.put(R.id.mediaInfoPreviewTitleHistory, 7);
        // The ids map to slots 1 to 8. The NestedScrollView root is slot 0, which gives the nine
        // slots passed to mapBindings.
        sparseIntArray.put(R.id.mediaInfoPreviewHistoryRecyclerView, 8);
    }

    public long mDirtyFlags;

    public MediaInfoPreviewBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }

    private MediaInfoPreviewBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: description 6, history
        // list 8, image 2, player 1, progress bar 3, title 5, history title 7.
        super(null, root, (AppCompatTextView) bindings[6], (RecyclerView) bindings[8], (AppCompatImageView) bindings[2], (PlayerView) bindings[1], (ProgressBar) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7]);
        mDirtyFlags = -1L;
        // Slot 4 is cast to Barrier, so a layout that puts a different view type under that id
        // fails here with a ClassCastException.
        Barrier previewContant = (Barrier) bindings[4];
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        nestedScrollView.setTag(null);
        // Stored under R.id.dataBinding so that DataBindingUtil.getBinding(root) finds this
        // binding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, after every field is assigned, so a scheduled rebind sees a complete binding.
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // There are no observable fields, so changes reported here never mark anything dirty.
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
        // Every variable id is refused.
        return false;
    }
}

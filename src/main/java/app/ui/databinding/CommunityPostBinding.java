/*
 * Binds a community post layout: the root ConstraintLayout, status text, author name, timestamp,
 * comment count and a progress bar, plus thirteen views found by id for avatar, menu, content,
 * media, likes and comments. The constructor resolves views through mapBindings, clears their
 * binding tags and calls invalidateAll. executeBindings then snapshots and clears mDirtyFlags
 * under the lock and writes only the views whose mask overlaps that snapshot. The layout takes no
 * variables, so the bound texts are set to null and the progress bar is hidden.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CommunityPostBinding extends AbstractConstraintTextBinding {

    /**
     * Maps view ids to slot indices in the bindings array: slots 6 to 18 come from ids, while
     * slots 0 to 5 are views found by their binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the flags to the full-rebind bit 0x20.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView commentCountText;

    @NonNull
    public final TextView timestampText;

    @NonNull
    public final TextView authorNameText;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.communityPostUserAvatar, 6);
        sViewsWithIds.put(R.id.communityPostHeaderContainer, 7);
        sViewsWithIds.put(R.id.communityPostMenuButton, 8);
        sViewsWithIds.put(R.id.communityPostContentTextView, 9);
        sViewsWithIds.put(R.id.communityPostMediaContainer, 10);
        sViewsWithIds.put(R.id.communityPostVideoView, 11);
        sViewsWithIds.put(R.id.communityPostImageView, 12);
        sViewsWithIds.put(R.id.communityPostActionsContainer, 13);
        sViewsWithIds.put(R.id.communityPostLikeButton, 14);
        sViewsWithIds.put(R.id.communityPostAllComment, 15);
        sViewsWithIds.put(R.id.communityPostCommentRecycler, 16);
        sViewsWithIds.put(R.id.communityPostCommentContainer, 17);
        sViewsWithIds.put(R.id.communityPostCommentAvatar, 18);
    }

    public CommunityPostBinding(@NonNull View root) {
        // 19 is the array size: the root at slot 0, five tagged views at 1 to 5 and thirteen
        // id-mapped views at 6 to 18.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, sViewsWithIds));
    }

    private CommunityPostBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        LinearLayout communityPostActionsContainer = (LinearLayout) bindings[13];
        AppCompatTextView communityPostAllComment = (AppCompatTextView) bindings[15];
        ImageView communityPostCommentAvatar = (ImageView) bindings[18];
        LinearLayout communityPostCommentContainer = (LinearLayout) bindings[17];
        RecyclerView communityPostCommentRecycler = (RecyclerView) bindings[16];
        TextView communityPostContentTextView = (TextView) bindings[9];
        LinearLayout communityPostHeaderContainer = (LinearLayout) bindings[7];
        ImageView communityPostImageView = (ImageView) bindings[12];
        CheckBox communityPostLikeButton = (CheckBox) bindings[14];
        FrameLayout communityPostMediaContainer = (FrameLayout) bindings[10];
        ImageButton communityPostMenuButton = (ImageButton) bindings[8];
        ImageView communityPostUserAvatar = (ImageView) bindings[6];
        StyledPlayerView communityPostVideoView = (StyledPlayerView) bindings[11];
        // Removes the binding tag strings that mapBindings used to locate these views.
        this.constraintRoot.setTag(null);
        this.statusText.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.commentCountText = (TextView) bindings[3];
        this.commentCountText.setTag(null);
        this.timestampText = (TextView) bindings[4];
        this.timestampText.setTag(null);
        this.authorNameText = (TextView) bindings[5];
        this.authorNameText.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding can return it from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change is handled and false is returned.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The snapshot is taken and cleared under the lock, so a bit set by another thread
            // after this point survives for the next pass.
            this.mDirtyFlags = 0;
        }
        // This layout has no variables, so every binding receives null.
        boolean safeUnboxShowLoading;

        int showLoadingViewVISIBLEViewGONE = 0;
        // 0x28 combines the loading bit 0x8 with the full-rebind bit 0x20; after invalidateAll the
        // snapshot is 0x20, so this branch and each text branch below run.
        if ((dirtyFlags & 0x28L) != 0) {
            // safeUnbox turns null into false, so the computed visibility is GONE.
            safeUnboxShowLoading = safeUnbox((Boolean) null);
            if ((dirtyFlags & 0x28L) != 0) {
                if (safeUnboxShowLoading) {
                    // 0x80 and 0x40 record which visibility was chosen, in the local snapshot
                    // only.
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            showLoadingViewVISIBLEViewGONE = safeUnboxShowLoading ? View.VISIBLE : View.GONE;
        }
        // Each text mask pairs its own bit with 0x20, for example 0x21 for the author name and
        // 0x24 for the comment count.
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.authorNameText, null);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.timestampText, null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.progressBar.setVisibility(showLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountText, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout declares no variables to accept.
        return false;
    }
}

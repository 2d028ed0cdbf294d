/*
 * Binds a home card layout by locating its views once through mapBindings and passing them, in the
 * order SessionCardBinding expects, to that constructor. After wiring, the root carries this
 * binding, and invalidateAll schedules a pass. There are no expressions, so executeBindings only
 * resets the dirty flag, and hasPendingBindings reports whether that reset is still pending.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_app.R;

public final class HomeCardBindingImpl extends SessionCardBinding {

    /**
     * Maps ids to slots 1 through 14 (slot 0 is the root), giving the array size of 15 used below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homeCardHeader, 1);
        sViewsWithIds.put(R.id.homeCardContainer, 2);
        sViewsWithIds.put(R.id.homeCardViewContainer, 3);
        sViewsWithIds.put(R.id.homeCardContentContainer, 4);
        sViewsWithIds.put(R.id.homeCardMediaContainer, 5);
        sViewsWithIds.put(R.id.homeCardMedia, 6);
        sViewsWithIds.put(R.id.homeCardVideoPlay, 7);
        sViewsWithIds.put(R.id.homeCardCarousel, 8);
        sViewsWithIds.put(R.id.homeCardTitle, 9);
        sViewsWithIds.put(R.id.homeCardDescription, 10);
        sViewsWithIds.put(R.id.homeCardTagsRecyclerView, 11);
        sViewsWithIds.put(R.id.homeCardCTA, 12);
        sViewsWithIds.put(R.id.homeCardImageCardContainer, 13);
        sViewsWithIds.put(R.id.homeCardImageView, 14);
    }
    /**
     * Starts at all ones, so the binding counts as pending from the moment it is constructed.
     */
    public long mDirtyFlags = -1L;

    public HomeCardBindingImpl(View root) {
        // Returns a 15-element array. An id that is absent from the inflated tree leaves its slot
        // null.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
    }

    private HomeCardBindingImpl(View root, Object[] bindings) {
        // Each cast must match the type of the view in that slot. A mismatched view throws
        // ClassCastException while the binding is being built.
        super(null, root, (Button) bindings[12], (RecyclerView) bindings[8], (CardView) bindings[2],
                (LinearLayout) bindings[4], (TextView) bindings[10], (TextView) bindings[1],
                (FrameLayout) bindings[13], (ImageView) bindings[14], (AppCompatImageView) bindings[6],
                (RecyclerView) bindings[11], (TextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        root.setTag(R.id.dataBinding, this);
        // Kept after the view wiring, since the scheduled pass works on the stored views.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // The only work is clearing the flag, because the layout binds no values.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left set means a scheduled pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Replaces the initial all-ones value with 1, which is still nonzero and therefore still
        // pending.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Schedules executeBindings for later instead of running it on this call.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing observable is watched, so every call returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout declares none.
        return false;
    }
}

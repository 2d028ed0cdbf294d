/*
 * Binds a profile completion card. The public constructor collects the card's views in one pass;
 * the private one passes four of them to the menu-row superclass and keeps the two text views
 * itself. executeBindings pushes the inherited primaryLabel and secondaryLabel into those text
 * views. Each text view is written only when its mask meets the dirty bits, and the 0x8 set by
 * invalidateAll is included in both masks.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ProfileCompleteCardBinding extends AbstractMenuRowBinding {

    /**
     * The ids start at slot 3 because slots 1 and 2 hold the two text views, which are found
     * without ids; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profileDataWorkoutTimestamp, 3);
        sViewsWithIds.put(R.id.profileCompleteCardContainer, 4);
        sViewsWithIds.put(R.id.profileCompleteImageView, 5);
        sViewsWithIds.put(R.id.profileCompleteMoreButton, 6);
    }
    // views
    @NonNull
    public final TextView workoutNameText;
    @NonNull
    public final TextView workoutTimeText;

    public ProfileCompleteCardBinding(@NonNull View root) {
        // 7 slots: the root, the two text views and the four ids.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ProfileCompleteCardBinding(@NonNull View root, Object[] bindings) {
        super(null, root
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageButton) bindings[6]
            );
        this.workoutNameText = (TextView) bindings[1];
        this.workoutNameText.setTag(null);
        this.workoutTimeText = (TextView) bindings[2];
        this.workoutTimeText.setTag(null);
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The flags are copied and zeroed under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryLabel = this.primaryLabel;
        java.lang.String secondaryLabel = this.secondaryLabel;
        // 0xa covers bits 0x2 and 0x8. After invalidateAll (0x8), both labels are written. With
        // only 0x2 set, 0x2 & 0xc is 0, so the time text is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.workoutNameText, primaryLabel);
            }
        if ((dirtyFlags & 0xcL) != 0) {
                TextViewBindingAdapter.setText(this.workoutTimeText, secondaryLabel);
            }
    }
    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The field starts at -1 when its initializer runs right after the superclass constructor; the
     * constructor's invalidateAll then replaces it with 0x8.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds a dialog layout with a close image, a title, a subtitle and a Material button, which are
 * found by id into a five-slot array. Only the close image in slot 1 and the button in slot 4 go
 * to the base class. With no bound expressions, a rebind only clears the dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;

public final class ActiveSubscriptionDialogBinding extends ImageButtonBinding {
    /**
     * Slot 0 of the bindings array is the root ConstraintLayout, and these ids fill slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds.put(R.id.activeSubscriptionDialogClose, 1);
        sViewsWithIds.put(R.id.activeSubscriptionDialogTitle, 2);
        sViewsWithIds.put(R.id.activeSubscriptionDialogSubtitle, 3);
        sViewsWithIds.put(R.id.activeSubscriptionManageButton, 4);
    }

    public ActiveSubscriptionDialogBinding(View view) {
        this(view, mapBindings(null, view, 5, null, sViewsWithIds));
    }

    private ActiveSubscriptionDialogBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (MaterialButton) bindings[4]);
        // Views without a field of their own are only type-checked.
        TextView subtitleView = (TextView) bindings[3];
        TextView titleView = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root so it can be found from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

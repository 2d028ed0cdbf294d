/*
 * Binds a pin replacement dialog laid out in a ConstraintLayout. Views are found by id, the close
 * icon and the primary and secondary buttons go to the base class, and the root is tagged with
 * this binding before a first rebind is requested. The title and subtitle are mapped into slots 2
 * and 3 but are not handed on.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class PinReplacementDialogBinding extends ImageButtonsBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pinReplacementDialogClose, 1);
        sViewsWithIds.put(R.id.pinReplacementDialogTitle, 2);
        sViewsWithIds.put(R.id.pinReplacementDialogSubtitle, 3);
        sViewsWithIds.put(R.id.pinReplacementDialogPrimaryButton, 4);
        sViewsWithIds.put(R.id.pinReplacementDialogSecondaryButton, 5);
    }

    public PinReplacementDialogBinding(View root) {
        // There are 6 slots: the root at 0 plus the ids mapped to 1 through 5.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private PinReplacementDialogBinding(View root, Object[] bindings) {
        super(null, root
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
        // The flags are read under the same lock the writers use, so a flag set on another thread
        // is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

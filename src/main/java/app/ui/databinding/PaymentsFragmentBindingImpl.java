/*
 * Binds the payments screen by finding its nine child views once with mapBindings and handing them
 * to PaymentsFragmentBinding in that constructor's parameter order. The private constructor then
 * clears the root's lookup tag, attaches this binding to the root view and calls invalidateAll. No
 * values are bound, so each scheduled executeBindings pass only clears the dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_app.R;

import com.google.android.material.button.MaterialButton;

public final class PaymentsFragmentBindingImpl extends PaymentsFragmentBinding {

    /**
     * Ids map to slots 1 through 9. Slot 0 is the FrameLayout root, so the array passed below has
     * 10 elements.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.paymentsFragmentTitle, 1);
        sViewsWithIds.put(R.id.paymentsFragmentSubheader, 2);
        sViewsWithIds.put(R.id.paymentsFragmentPlanRecyclerView, 3);
        sViewsWithIds.put(R.id.paymentsFragmentSubscribeButton, 4);
        sViewsWithIds.put(R.id.paymentsFragmentPaymentDisclaimer, 5);
        sViewsWithIds.put(R.id.paymentsFragmentCancelButton, 6);
        sViewsWithIds.put(R.id.paymentsFragmentErrorContainer, 7);
        sViewsWithIds.put(R.id.paymentsFragmentErrorText, 8);
        sViewsWithIds.put(R.id.paymentsFragmentProgressBar, 9);
    }
    /**
     * Every bit is set at construction, so a pass counts as pending before invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public PaymentsFragmentBindingImpl(View root) {
        // Walks the tree once and fills the 10-slot array. Any id not found leaves a null in its
        // slot.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private PaymentsFragmentBindingImpl(View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot numbers. For
        // example, slot 6 (the cancel button) comes first.
        super(null, root, (AppCompatImageButton) bindings[6], (LinearLayout) bindings[7], (TextView) bindings[8],
                (TextView) bindings[5], (RecyclerView) bindings[3], (ProgressBar) bindings[9],
                (TextView) bindings[2], (MaterialButton) bindings[4], (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Makes this binding retrievable from the root through DataBindingUtil.getBinding.
        root.setTag(R.id.dataBinding, this);
        // Called after all fields are assigned, because it schedules a pass that uses them.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Resetting the flag under the lock completes the pass, because there are no expressions
        // to evaluate.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero flag means invalidateAll has run since the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit; any nonzero value makes hasPendingBindings true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every change, because no observable fields are registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, so every id is rejected with false.
        return false;
    }
}

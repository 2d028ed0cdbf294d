/*
 * Builds a PaymentPlanItemBinding from an inflated plan item: mapBindings fills eleven slots from
 * the id table, and the private constructor casts six of them to text views for the superclass,
 * clears the FrameLayout's tag and requests a first rebind. With no variables, executeBindings
 * only resets the dirty state.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class PaymentPlanItemBindingImpl extends PaymentPlanItemBinding {

    public long dirtyFlags = -1L;

    /**
     * Slot numbers here line up with the casts below: price cost 5, savings 10, title 2, details 7
     * to 9; the containers and the currency view fill slots 1, 3, 4 and 6 but reach no field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemPaymentPlanContainer, 1);
        sViewsWithIds.put(R.id.itemPaymentPlanTitle, 2);
        sViewsWithIds.put(R.id.itemPaymentPlanPriceContainer, 3);
        sViewsWithIds.put(R.id.itemPaymentPlanPriceCurrency, 4);
        sViewsWithIds.put(R.id.itemPaymentPlanPriceCost, 5);
        sViewsWithIds.put(R.id.itemPaymentPlanDetailsContainer, 6);
        sViewsWithIds.put(R.id.planDetail1, 7);
        sViewsWithIds.put(R.id.planDetail2, 8);
        sViewsWithIds.put(R.id.planDetail3, 9);
        sViewsWithIds.put(R.id.itemPaymentPlanSavings, 10);
    }

    public PaymentPlanItemBindingImpl(
        View _root
    ) {
        // Eleven slots cover indices 0 through 10.
        this(_root, ViewDataBinding.mapBindings(null, _root, 11, null, sViewsWithIds));
    }

    private PaymentPlanItemBindingImpl(View _root, Object[] objects) {
        super(null, _root, (AppCompatTextView) objects[5], (AppCompatTextView) objects[10],
                (AppCompatTextView) objects[2], (AppCompatTextView) objects[7], (AppCompatTextView) objects[8],
                (AppCompatTextView) objects[9]);
        ((FrameLayout) objects[0]).setTag(null);
        _root.setTag(app.ongo.client.android.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction until executeBindings has run once.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields, so no change can dirty it.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

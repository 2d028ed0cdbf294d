/*
 * Binds a subscription settings screen whose root is a SwipeRefreshLayout. Nine ids are mapped
 * into slots, nine views go to the base class, and the root is tagged with this binding before the
 * first rebind is requested. There are no variables, so a bind pass only clears the dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class SettingsSubscriptionBinding extends SettingsSubscriptionBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.settingsSubscriptionTitle, 1);
        sViewsWithIds.put(R.id.settingsSubscriptionDetailsContainer, 2);
        sViewsWithIds.put(R.id.settingsSubscriptionPlanPeriod, 3);
        sViewsWithIds.put(R.id.settingsSubscriptionNextPayment, 4);
        sViewsWithIds.put(R.id.settingsSubscriptionCost, 5);
        sViewsWithIds.put(R.id.settingsSubscriptionActionButton, 6);
        sViewsWithIds.put(R.id.settingsSubscriptionCTA, 7);
        sViewsWithIds.put(R.id.settingsSubscriptionDisclaimer, 8);
        sViewsWithIds.put(R.id.settingsSubscriptionContactUs, 9);
    }

    public SettingsSubscriptionBinding(View root) {
        // There are 10 slots: the root at 0 and the ids mapped to 1 through 9.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private SettingsSubscriptionBinding(View root, Object[] bindings) {
        // Parameter order comes from the base constructor, so the action button (slot 6) is passed
        // first and the root SwipeRefreshLayout (slot 0) is passed eighth.
        super(null, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets it be retrieved from that view later.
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
                // This returns true from construction until the scheduled executeBindings clears
                // the flag.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout accepts no variable id.
        return false;
    }
}

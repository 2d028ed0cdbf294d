/*
 * Binds a layout that has no bound expressions. The public constructor has mapBindings collect the
 * root and five views, found by id, into a six-slot array. The private constructor hands those
 * views to the base class, and the binding registers itself on the root view. After that,
 * executeBindings only clears the flag that invalidateAll sets.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;

import life.ongo.android.app.view.AccountSetupProgressIndicator;

public final class AccountSetupGoalBinding extends AbstractAccountSetupGoalBinding {
    /**
     * Maps each view id to its slot in the bindings array, and slot 0 is always the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts fully dirty, and the constructor's invalidateAll then replaces this with 1.
     */
    public long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.accountSetupGoalProgressIndicator, 1);
        sViewsWithIds.put(R.id.accountSetupGoalHeader, 2);
        sViewsWithIds.put(R.id.accountSetupGoalSubheader, 3);
        sViewsWithIds.put(R.id.accountSetupGoalRecyclerView, 4);
        sViewsWithIds.put(R.id.accountSetupGoalNext, 5);
    }

    public AccountSetupGoalBinding(View view) {
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private AccountSetupGoalBinding(View view, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: header 2, button 5,
        // indicator 1, list 4, subheader 3.
        super(null, view, (TextView) bindings[2], (MaterialButton) bindings[5], (AccountSetupProgressIndicator) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root so it can be fetched from the view later, for example
        // with DataBindingUtil.getBinding.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

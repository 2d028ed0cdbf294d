/*
 * Builds the modal binding: mapBindings fills six slots, the back and close buttons from slots 2
 * and 4 go to the superclass, and the LinearLayout in slot 0 has its binding tag cleared. The
 * header, title and nav container take slots 1, 3 and 5 but are not stored. The constructor ends
 * by invalidating, and executeBindings later only returns dirtyFlags to 0.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

public final class SubscriptionCancelModalBindingImpl extends SubscriptionCancelModalBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionCancelModalHeader, 1);
        sViewsWithIds.put(R.id.subscriptionCancelBackModalButton, 2);
        sViewsWithIds.put(R.id.sessionInfoCardTitle, 3);
        sViewsWithIds.put(R.id.subscriptionCancelCloseModalButton, 4);
        sViewsWithIds.put(R.id.subscriptionCancelModalNavContainer, 5);
    }

    public SubscriptionCancelModalBindingImpl(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 6, null, sViewsWithIds));
    }

    private SubscriptionCancelModalBindingImpl(View _root, Object[] objects) {
        super(null, _root, (ImageButton) objects[2], (ImageButton) objects[4]);
        ((LinearLayout) objects[0]).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the binding be looked up
        // from the root view alone.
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
        return false;
    }

    /**
     * Returns false for every id, so no layout variable can be set on this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

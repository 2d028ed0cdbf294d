/*
 * Binds a delete-account layout. The constructor finds the input layout, the contact email field
 * and the button in the view tree, hands them to the base class and tags the root with this
 * binding. It has no variables, so the dirty-flag methods only track whether the one pending
 * rebind has run.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class DeleteAccountBinding extends InputFieldBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.deleteAccountInputLayout, 1);
        sViewsWithIds.put(R.id.deleteAccountContactEmailField, 2);
        sViewsWithIds.put(R.id.deleteAccountButton, 3);
    }

    public DeleteAccountBinding(View root) {
        // mapBindings fills an array of 4 slots, which is one more than the largest index in
        // sViewsWithIds (3), so that slot 0 can hold the root.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private DeleteAccountBinding(View root, Object[] bindings) {
        super(null, root
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets it be looked up again from its root
        // view.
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
        return false;
    }
}

/*
 * Binds a delete-account confirmation dialog whose ConstraintLayout root holds a title, a delete
 * row with a divider, and delete and cancel texts. The constructor resolves seven slots through
 * mapBindings, passes the cancel and delete texts to DualTextBinding, clears the root's binding
 * tag and registers itself on the root. With no variables, executeBindings only clears the dirty
 * flags, and hasPendingBindings stays true from construction until that first pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class DeleteAccountDialogBinding extends DualTextBinding {

    /**
     * Only slot 0 is found by its binding tag; slots 1 to 6 are looked up by these ids.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteAccountDialogBackground, 1);
        sViewsWithIds.put(R.id.dialogDeleteAccountTitle, 2);
        sViewsWithIds.put(R.id.dialogDeleteAccountLayoutDelete, 3);
        sViewsWithIds.put(R.id.viewDeleteAccountDialogLine, 4);
        sViewsWithIds.put(R.id.dialogDeleteAccountTextDelete, 5);
        sViewsWithIds.put(R.id.dialogDeleteAccountTextCancel, 6);
    }

    public DeleteAccountDialogBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private DeleteAccountDialogBinding(View root, Object[] bindings) {
        // Slot 6 (the cancel text) goes before slot 5 (the delete text), so the superclass
        // receives them in that order.
        super(null, root,
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[5]);
        View deleteAccountDialogBackground = (View) bindings[1];
        LinearLayoutCompat dialogDeleteAccountLayoutDelete = (LinearLayoutCompat) bindings[3];
        AppCompatTextView dialogDeleteAccountTextCancel = (AppCompatTextView) bindings[6];
        AppCompatTextView dialogDeleteAccountTextDelete = (AppCompatTextView) bindings[5];
        TextView dialogDeleteAccountTitle = (TextView) bindings[2];
        View viewDeleteAccountDialogLine = (View) bindings[4];
        ConstraintLayout deleteAccountDialog = (ConstraintLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only tag cleared.
        deleteAccountDialog.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to make hasPendingBindings true until the next
            // executeBindings pass resets it.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

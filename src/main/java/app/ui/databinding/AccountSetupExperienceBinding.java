/*
 * Binds the account setup experience layout to four views and keeps no bound data. The public
 * constructor collects the root and those views into an array through mapBindings. The private
 * constructor passes them to TextListButtonBaseBinding's fields and registers the binding on the
 * root. The remaining methods keep one dirty flag, which invalidateAll raises and executeBindings
 * clears.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;

public final class AccountSetupExperienceBinding extends TextListButtonBaseBinding {

    /**
     * Maps each layout view id to its slot in the array mapBindings fills; slot 0 is the root, so
     * the ids take slots 1 to 4.
     */
    public static final SparseIntArray viewIdIndexes;

    static {
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.accountSetupExperienceSubheader, 1);
        viewIdIndexes.put(R.id.accountSetupExperienceLater, 2);
        viewIdIndexes.put(R.id.accountSetupExperienceRecyclerView, 3);
        viewIdIndexes.put(R.id.accountSetupExperienceNext, 4);
    }

    public long dirtyFlags = -1L;

    public AccountSetupExperienceBinding(View view) {
        // The count 5 is one more than the highest slot (4), so every mapped view has room in the
        // array.
        this(view, mapBindings(null, view, 5, null, viewIdIndexes));
    }

    private AccountSetupExperienceBinding(View view, Object[] bindings) {
        // Slots are passed in the super constructor's parameter order, not slot order: 2 (later),
        // 4 (next), 3 (list), 1 (subheader).
        super(null, view,
                (TextView) bindings[2],
                (MaterialButton) bindings[4],
                (RecyclerView) bindings[3],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding id tag lets later lookups on the root view
        // return this same instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only clears the pending flag.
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
        // Raising the flag before requestRebind means hasPendingBindings reports true until the
        // scheduled executeBindings runs.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int value) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

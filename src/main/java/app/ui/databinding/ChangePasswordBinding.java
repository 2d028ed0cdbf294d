/*
 * Concrete binding for the change-password layout. Its constructor asks mapBindings to collect six
 * slots, casts slots 1 to 5 into the base class fields and tags the root with itself. There are no
 * variables or observable fields, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public final class ChangePasswordBinding extends ChangePasswordBaseBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids take slots 1 to 5. Slot 0 is the FrameLayout root, which is why mapBindings is
        // asked for six slots.
        sparseIntArray.put(R.id.changePasswordProgressIndicator, 1);
        sparseIntArray.put(R.id.changePasswordCurrentPasswordEditText, 2);
        sparseIntArray.put(R.id.changePasswordNewPasswordEditText, 3);
        sparseIntArray.put(R.id.changePasswordCTAButton, 4);
        sparseIntArray.put(R.id.onboardingChangePasswordPoweredByOngo, 5);
    }

    public long mDirtyFlags;

    public ChangePasswordBinding(View root) {
        // collects the layout's views, indexed as in sViewsWithIds
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ChangePasswordBinding(View root, Object[] bindings) {
        // Slot order differs from parameter order: the button is slot 4, the two inputs are 2 and
        // 3, the progress bar is 1 and the image is 5, matching the ids in sViewsWithIds.
        super(null, root, (MaterialButton) bindings[4], (OGInput) bindings[2], (OGInput) bindings[3], (ProgressBar) bindings[1], (ImageView) bindings[5]);
        mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        // Clears the root view's tag once mapBindings has indexed the view.
        frameLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Returning false means a changed observable never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused and the caller gets false.
        return false;
    }
}

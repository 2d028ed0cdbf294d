/*
 * Binds the sign-up form. It maps the root constraint layout and nine views found by id, then
 * passes the button, checkbox, four input fields, image and progress bar to FormBinding in that
 * class's argument order, which differs from the slot order. Nothing is bound to data:
 * executeBindings only clears the dirty bits, setVariable accepts no id and onFieldChange watches
 * nothing.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public final class OnboardingCreateAccountBinding extends FormBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 come from these ids, so the array passed to mapBindings must hold 10
        // entries, with the root taking slot 0.
        sViewsWithIds.put(R.id.onboardingCreateAccountProgressBar, 1);
        sViewsWithIds.put(R.id.onboardingCreateAccountScrollView, 2);
        sViewsWithIds.put(R.id.onboardingCreateAccountFirstNameField, 3);
        sViewsWithIds.put(R.id.onboardingCreateAccountLastNameField, 4);
        sViewsWithIds.put(R.id.onboardingCreateAccountEmailField, 5);
        sViewsWithIds.put(R.id.onboardingCreateAccountPasswordField, 6);
        sViewsWithIds.put(R.id.onboardingCreateAccountDisclaimer, 7);
        sViewsWithIds.put(R.id.onboardingCreateAccountCTAButton, 8);
        sViewsWithIds.put(R.id.onboardingCreateAccountPoweredByOngo, 9);
    }

    public OnboardingCreateAccountBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private OnboardingCreateAccountBinding(View root, Object[] bindings) {
        // Slot order follows the layout, not the argument list. For example, the email field is
        // slot 5 but the third argument, while the first-name field, slot 3, is the fourth.
        super(null, root
            , (MaterialButton) bindings[8]
            , (AppCompatCheckBox) bindings[7]
            , (OGInput) bindings[5]
            , (OGInput) bindings[3]
            , (OGInput) bindings[4]
            , (OGInput) bindings[6]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[1]
            );
        // Not bound; the cast only checks the view's type
        ScrollView scrollView = (ScrollView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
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
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Binds an onboarding landing screen whose root is a ConstraintLayout. The public constructor maps
 * views by id, and the private one passes five of them to the base class, clears the root's tag,
 * tags the root with this binding and requests a first bind. With no variables, executeBindings
 * only clears the dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

public final class OnboardingLandingBinding2 extends ButtonsBindingBase  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.onboardingV2LandingBg, 1);
        sViewsWithIds.put(R.id.onboardingV2LandingLogo, 2);
        sViewsWithIds.put(R.id.onboardingV2LandingHeader, 3);
        sViewsWithIds.put(R.id.onboardingV2LandingEmail, 4);
        sViewsWithIds.put(R.id.onboardingV2LandingSeparator, 5);
        sViewsWithIds.put(R.id.onboardingV2LandingPassword, 6);
        sViewsWithIds.put(R.id.onboardingV2LandingOtherOptions, 7);
        sViewsWithIds.put(R.id.onboardingV2LandingDisclaimer, 8);
        sViewsWithIds.put(R.id.onboardingV2LandingPoweredByOngo, 9);
    }

    public OnboardingLandingBinding2(View root) {
        // The 10 slots cover the root at index 0 and the ids mapped to 1 through 9.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
    }
    private OnboardingLandingBinding2(View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The disclaimer
        // text (8) comes first, then the email button (4), the header text (3), and the
        // other-options (7) and password (6) buttons.
        super(null, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Field initializers run after super returns, so here the all-ones start value is
                // replaced by the single bit 0x1 before the first bind.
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

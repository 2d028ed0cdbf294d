/*
 * Binds the onboarding login screen: the ConstraintLayout root plus ten views found by id, eight
 * of which are handed to AbstractOnboardingLoginBinding. The layout has no variables, so
 * executeBindings only clears the dirty flags and setVariable accepts nothing. hasPendingBindings
 * stays true from construction until the first pass.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public final class OnboardingLoginBinding extends AbstractOnboardingLoginBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    static {
        // Ids map to slots 1 to 10; slot 0 is the root, found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.onboardingLoginProgressBar, 1);
        sViewsWithIds.put(R.id.onboardingCreateAccountScrollView, 2);
        sViewsWithIds.put(R.id.onboardingCreateAccountInputContainer, 3);
        sViewsWithIds.put(R.id.onboardingLoginEmailField, 4);
        sViewsWithIds.put(R.id.onboardingLoginPasswordField, 5);
        sViewsWithIds.put(R.id.onboardingLoginForgotPasswordButton, 6);
        sViewsWithIds.put(R.id.onboardingLoginCTAButton, 7);
        sViewsWithIds.put(R.id.onboardingLoginRegisterButton, 8);
        sViewsWithIds.put(R.id.onboardingLoginDisclaimer, 9);
        sViewsWithIds.put(R.id.onboardingLoginPoweredByOngo, 10);
    }

    public OnboardingLoginBinding(@NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private OnboardingLoginBinding(View root, Object[] bindings) {
        // Each slot must land on the parameter for the same view: 7 is the CTA button, 9 the
        // disclaimer, 4 and 5 the email and password fields, 6 forgot password, 10 the powered-by
        // image, 1 the progress bar and 8 the register button.
        super(null, root,
                (MaterialButton) bindings[7],
                (AppCompatTextView) bindings[9],
                (OGInput) bindings[4],
                (TextView) bindings[6],
                (OGInput) bindings[5],
                (ImageView) bindings[10],
                (ProgressBar) bindings[1],
                (AppCompatTextView) bindings[8]);
        LinearLayout onboardingCreateAccountInputContainer = (LinearLayout) bindings[3];
        ScrollView onboardingCreateAccountScrollView = (ScrollView) bindings[2];
        ConstraintLayout onboardingLoginLayout = (ConstraintLayout) bindings[0];
        onboardingLoginLayout.setTag(null);
        // Registering the binding on the root lets DataBindingUtil.getBinding return this instance
        // for the view.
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
            // Any non-zero value marks work pending; 0x1 is the only bit this binding uses.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

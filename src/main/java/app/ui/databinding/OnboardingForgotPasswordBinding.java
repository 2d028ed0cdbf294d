/*
 * Concrete binding for the forgot-password onboarding layout: the constructor maps six id-tagged
 * views plus the root ScrollView into the form base and tags itself onto the root. There are no
 * bindable values, so executeBindings only resets the dirty flags and setVariable rejects every
 * variable id.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R;

import com.google.android.material.button.MaterialButton;
import com.telvora.android.ui.input.OGInput;

public final class OnboardingForgotPasswordBinding extends OnboardingFormBinding {

    public static final SparseIntArray viewsWithIds;

    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.onboardingForgotTitle, 1);
        viewsWithIds.put(R.id.onboardingForgotSubtitle, 2);
        viewsWithIds.put(R.id.onboardingForgotEmailField, 3);
        viewsWithIds.put(R.id.onboardingSpaceView, 4);
        viewsWithIds.put(R.id.onboardingForgotCTAButton, 5);
        viewsWithIds.put(R.id.onboardingForgotPoweredByOngo, 6);
    }

    public OnboardingForgotPasswordBinding(final View root) {
        // Seven slots: the root ScrollView at 0 and the ids above at 1 to 6.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, viewsWithIds));
    }

    private OnboardingForgotPasswordBinding(final View root, final Object[] views) {
        // Arguments follow the base constructor's order, not slot order, and the root ScrollView
        // from slot 0 is passed in as a view too.
        super(null, root, (MaterialButton)views[5], (OGInput)views[3], (ImageView)views[6],
                (ScrollView)views[0], (TextView)views[2], (TextView)views[1], (Space)views[4]);
        ((ScrollView)views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }

        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits start value with 0x1; the rebind requested next clears it
            // again.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout does not use the variable id.
        return false;
    }
}

/*
 * Wraps an inflated onboarding landing layout without binding any data. mapBindings fills 13
 * slots, with the root at slot 0 and 12 id-bearing views at the slots in the static table. The
 * private constructor passes five of them to the base fields, casts the other seven into locals,
 * clears the root tag and registers itself on the view. invalidateAll then schedules a pass that
 * only clears the dirty flags.
 */
package app.ui.databinding;

import android.view.View;

import app.ongo.client.android.R;

public final class OnboardingLandingBindingImpl extends OnboardingLandingBinding  {

    /**
     * Each id's number is the array slot the constructor reads, so the two must change together;
     * the 13 given to mapBindings covers slots 0 to 12.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.onboardingLandingBackground, 1);
        viewIdMap.put(R.id.onboardingLandingHeroImage, 2);
        viewIdMap.put(R.id.onboardingLandingDescription, 3);
        viewIdMap.put(R.id.onboardingAppleButton, 4);
        viewIdMap.put(R.id.onboardingGoogleButton, 5);
        viewIdMap.put(R.id.onboardingLandingSeparator, 6);
        viewIdMap.put(R.id.onboardingCreateAccountButton, 7);
        viewIdMap.put(R.id.onboardingLandingLoginContainer, 8);
        viewIdMap.put(R.id.onboardingLandingLoginDesc, 9);
        viewIdMap.put(R.id.onboardingLandingLoginButton, 10);
        viewIdMap.put(R.id.onboardingLandingPoweredByOngo, 11);
        viewIdMap.put(R.id.onboardingLandingEndpointSpinner, 12);
    }

    /**
     * Starts with all bits set, so hasPendingBindings stays true until the first executeBindings.
     */
    public long dirtyFlags = -1;

    @Override
        public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    public OnboardingLandingBindingImpl(View view) {
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 13, null, viewIdMap));
    }

    private OnboardingLandingBindingImpl(View view, Object[] bindings) {
        // Slots 7, 3, 8, 9 and 11 go by position to the base constructor; if the layout has a view
        // of another type at one of those ids, the cast throws ClassCastException.
        super(null, view, ((com.google.android.material.button.MaterialButton) bindings[7]),
                ((android.widget.TextView) bindings[3]),
                ((android.widget.LinearLayout) bindings[8]),
                ((android.widget.TextView) bindings[9]),
                ((android.widget.ImageView) bindings[11]));
        com.google.android.material.button.MaterialButton onboardingAppleButton = ((com.google.android.material.button.MaterialButton) bindings[4]);
        com.google.android.material.button.MaterialButton onboardingGoogleButton = ((com.google.android.material.button.MaterialButton) bindings[5]);
        android.widget.ImageView onboardingLandingBackground = ((android.widget.ImageView) bindings[1]);
        android.widget.Spinner onboardingLandingEndpointSpinner = ((android.widget.Spinner) bindings[12]);
        android.widget.ImageView onboardingLandingHeroImage = ((android.widget.ImageView) bindings[2]);
        android.widget.TextView onboardingLandingLoginButton = ((android.widget.TextView) bindings[10]);
        android.view.View onboardingLandingSeparator = ((android.view.View) bindings[6]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets a lookup on the view
        // return this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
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

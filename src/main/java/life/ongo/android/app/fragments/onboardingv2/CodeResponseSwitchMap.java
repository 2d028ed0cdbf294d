/*
 * Maps CodeResponseState ordinals to case numbers 1 to 4, so a switch can branch on a code check's
 * outcome by array index; for example, OFFLINE yields 3.
 */
package life.ongo.android.app.fragments.onboardingv2;

import life.ongo.android.app.viewmodels.OnboardingV2ViewModel;

public abstract class CodeResponseSwitchMap {

    // Maps CodeResponseState ordinals to switch case indices
    public static final int[] $SwitchMap$life$ongo$android$app$viewmodels$OnboardingV2ViewModel$CodeResponseState;

    static {
        // Sized to the enum's constant count at run time; a state not assigned below keeps 0 and
        // matches no numbered case.
        int[] ordinals = new int[OnboardingV2ViewModel.CodeResponseState.values().length];
        // Guarding each line separately means a state absent at run time skips only its own entry.
        try {
            ordinals[OnboardingV2ViewModel.CodeResponseState.SUCCESSFUL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingV2ViewModel.CodeResponseState.INVALID_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingV2ViewModel.CodeResponseState.OFFLINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingV2ViewModel.CodeResponseState.OTHER_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$viewmodels$OnboardingV2ViewModel$CodeResponseState = ordinals;
    }
}

/*
 * Maps EmailResponseState ordinals to case numbers 1 to 4, so a switch can branch on an e-mail
 * lookup's outcome by array index; for example, NETWORK_ERROR yields 3.
 */
package life.ongo.android.app.fragments.onboardingv2;

import life.ongo.android.app.viewmodels.OnboardingV2ViewModel;

public abstract class EmailResponseSwitchMap {

    // Maps EmailResponseState ordinals to switch case indices
    public static final int[] $SwitchMap$life$ongo$android$app$viewmodels$OnboardingV2ViewModel$EmailResponseState;

    static {
        // Sized to the enum's constant count at run time; a state not assigned below keeps 0 and
        // matches no numbered case.
        int[] ordinals = new int[OnboardingV2ViewModel.EmailResponseState.values().length];
        // Guarding each line separately means a state absent at run time skips only its own entry.
        try {
            ordinals[OnboardingV2ViewModel.EmailResponseState.EMAIL_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingV2ViewModel.EmailResponseState.EMAIL_NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingV2ViewModel.EmailResponseState.NETWORK_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[OnboardingV2ViewModel.EmailResponseState.UNKNOWN_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$viewmodels$OnboardingV2ViewModel$EmailResponseState = ordinals;
    }
}

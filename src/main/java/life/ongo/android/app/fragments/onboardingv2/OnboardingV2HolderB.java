/*
 * Exposes a single OnboardingV2MarkerA instance through a static field set at class load.
 */
package life.ongo.android.app.fragments.onboardingv2;

import org.jetbrains.annotations.NotNull;

public abstract class OnboardingV2HolderB {

    @NotNull
    public static final OnboardingV2MarkerA Companion = new OnboardingV2MarkerA();
}

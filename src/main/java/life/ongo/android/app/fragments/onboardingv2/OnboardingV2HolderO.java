/*
 * Exposes a single OnboardingV2MarkerN instance through a static field set at class load.
 */
package life.ongo.android.app.fragments.onboardingv2;

import org.jetbrains.annotations.NotNull;

public abstract class OnboardingV2HolderO {

    @NotNull
    public static final OnboardingV2MarkerN Companion = new OnboardingV2MarkerN();
}

/*
 * Exposes a single OnboardingMarkerL instance through a static field set at class load.
 */
package life.ongo.android.app.fragments.onboarding;

import org.jetbrains.annotations.NotNull;

public abstract class OnboardingHolderM {

    @NotNull
    public static final OnboardingMarkerL Companion = new OnboardingMarkerL();
}

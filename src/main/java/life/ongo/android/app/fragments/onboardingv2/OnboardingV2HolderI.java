package life.ongo.android.app.fragments.onboardingv2;

import org.jetbrains.annotations.NotNull;

/**
 * Abstract, so never instantiated; its only member is the static Companion.
 */
public abstract class OnboardingV2HolderI {

    @NotNull
    public static final OnboardingV2MarkerH Companion = new OnboardingV2MarkerH();
}

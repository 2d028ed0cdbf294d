package life.ongo.android.app.fragments.onboarding;

import android.content.Context;

/**
 * Immutable pair of a Context and the landing fragment.
 */
public final class OnboardingLandingHolder {

    public final Context context;
    public final OnboardingLandingFragment fragment;

    public OnboardingLandingHolder(Context context, OnboardingLandingFragment onboardingLandingFragment) {

        this.context = context;
        this.fragment = onboardingLandingFragment;
    }
}

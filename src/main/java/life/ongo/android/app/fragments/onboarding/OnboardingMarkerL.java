/*
 * Empty final class with no fields or methods; OnboardingHolderM holds one instance.
 */
package life.ongo.android.app.fragments.onboarding;

public final class OnboardingMarkerL {}

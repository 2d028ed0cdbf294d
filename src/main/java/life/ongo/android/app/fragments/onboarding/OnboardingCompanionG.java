/*
 * Empty final class with no fields or methods; OnboardingHolderH holds one instance.
 */
package life.ongo.android.app.fragments.onboarding;

public final class OnboardingCompanionG {}

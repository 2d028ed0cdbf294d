/*
 * Empty final class with no fields or methods, carrying only its type.
 */
package life.ongo.android.app.fragments.onboardingv2;

public final class OnboardingV2MarkerH {}

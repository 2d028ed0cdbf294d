/*
 * Empty final class with no fields or methods, carrying only its type.
 */
package life.ongo.android.app.fragments.onboarding;

public final class OnboardingMarkerJ {}

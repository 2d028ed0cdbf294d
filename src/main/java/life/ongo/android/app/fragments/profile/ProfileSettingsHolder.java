/*
 * Declares a final class with no fields, methods or declared constructor.
 */
package life.ongo.android.app.fragments.profile;

public final class ProfileSettingsHolder {}

/*
 * Declares an empty final class with no fields or methods.
 */
package life.ongo.android.app.fragments.settings;

public final class SettingsAboutCompanion {
}

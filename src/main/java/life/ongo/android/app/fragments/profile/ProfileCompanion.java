/*
 * Declares an empty final class; ProfileConstants keeps one instance of it as Companion.
 */
package life.ongo.android.app.fragments.profile;

public final class ProfileCompanion {}

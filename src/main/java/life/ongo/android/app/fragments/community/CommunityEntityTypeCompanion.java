/*
 * Declares an empty final companion class with no fields or methods.
 */
package life.ongo.android.app.fragments.community;

public final class CommunityEntityTypeCompanion {}

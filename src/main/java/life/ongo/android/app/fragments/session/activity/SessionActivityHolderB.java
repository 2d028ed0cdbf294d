/*
 * Declares a final class with no members beyond its implicit default constructor.
 */
package life.ongo.android.app.fragments.session.activity;

public final class SessionActivityHolderB {}

/*
 * Empty final class; SessionConstants keeps a single instance of it as Companion.
 */
package life.ongo.android.app.fragments.session;

public final class SessionCompanionB {}

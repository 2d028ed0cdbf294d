/*
 * Declares a final class with no fields, methods or declared constructor.
 */
package life.ongo.android.app.fragments.session.info;

public final class InfoHolderB {}

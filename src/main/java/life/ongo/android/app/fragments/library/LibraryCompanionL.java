/*
 * Empty final class with no fields or methods; LibraryHolderM holds one instance.
 */
package life.ongo.android.app.fragments.library;

public final class LibraryCompanionL {}

/*
 * Exposes a single LibraryCompanionL instance through a static field set at class load.
 */
package life.ongo.android.app.fragments.library;

import org.jetbrains.annotations.NotNull;

public abstract class LibraryHolderM {

    @NotNull
    public static final LibraryCompanionL Companion = new LibraryCompanionL();
}

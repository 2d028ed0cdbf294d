/*
 * Exposes a single LibraryCompanionR instance through a static field set at class load.
 */
package life.ongo.android.app.fragments.library;

import org.jetbrains.annotations.NotNull;

public abstract class CommunityShareCompanion {

    @NotNull
    public static final LibraryCompanionR Companion = new LibraryCompanionR();
}

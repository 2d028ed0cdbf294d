/*
 * Abstract class holding one ProfileCompanion instance, created once during class initialization.
 */
package life.ongo.android.app.fragments.profile;

import org.jetbrains.annotations.NotNull;

public abstract class ProfileConstants {

    @NotNull
    public static final ProfileCompanion Companion = new ProfileCompanion();
}

/*
 * Exposes one shared AppCompanion instance through a static, non-null, final field.
 */
package life.ongo.android.app;

import org.jetbrains.annotations.NotNull;

/**
 * Host class
 */
public abstract class AppCompanionHost {
    @NotNull
    public static final AppCompanion Companion = new AppCompanion();
}

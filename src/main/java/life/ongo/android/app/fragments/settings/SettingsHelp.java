package life.ongo.android.app.fragments.settings;

import org.jetbrains.annotations.NotNull;

public abstract class SettingsHelp {
    /**
     * Created once when this class initialises and shared by every caller.
     */
    @NotNull
    public static final SettingsHelpCompanion Companion = new SettingsHelpCompanion();
}

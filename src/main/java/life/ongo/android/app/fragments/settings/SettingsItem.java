/*
 * Abstract class whose only member is a static Companion holding one SettingsItemCompanion.
 */
package life.ongo.android.app.fragments.settings;

import org.jetbrains.annotations.NotNull;

public abstract class SettingsItem {
    @NotNull
    public static final SettingsItemCompanion Companion = new SettingsItemCompanion();
}

/*
 * Abstract class whose only member is a static Companion field holding one
 * ActionPreviewTracksFragmentDirections instance.
 */
package life.ongo.android.app.fragments.settings;

import org.jetbrains.annotations.NotNull;

public abstract class SettingsPrivacy {
    @NotNull
    public static final ActionPreviewTracksFragmentDirections Companion = new ActionPreviewTracksFragmentDirections();
}

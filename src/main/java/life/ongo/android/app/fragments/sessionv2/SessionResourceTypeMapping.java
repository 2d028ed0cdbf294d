/*
 * Builds, once at class load, a table from ResourceFileType ordinals to switch case numbers: AUDIO
 * maps to 1, VIDEO to 2.
 */
package life.ongo.android.app.fragments.sessionv2;

import com.telvora.core.model.resource_file.ResourceFileType;

public abstract class SessionResourceTypeMapping {
    // Ordinal lookup table used by switches over ResourceFileType
    public static final int[] $SwitchMap$com$telvora$core$model$resource_file$ResourceFileType;

    static {
        // Sized by the enum's current constant count so every ordinal has a slot; slots never
        // assigned stay 0, which matches no case.
        int[] mapping = new int[ResourceFileType.values().length];
        // Each assignment is guarded on its own, so a constant absent at run time leaves just its
        // slot at 0 instead of failing class initialization.
        try {
            mapping[ResourceFileType.AUDIO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResourceFileType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$telvora$core$model$resource_file$ResourceFileType = mapping;
    }
}

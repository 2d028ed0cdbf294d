/*
 * Builds, once at class initialization, a static int table indexed by OGSyncType ordinal that
 * gives each sync type its switch branch number, from 1 for User up to 7 for ActivityLog.
 */
package life.ongo.android.app.models.api.sync;

// Maps OGSyncType ordinals to the branch indices used by switches over the sync type.
public abstract class OGSyncTypeSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values(), so every ordinal has a slot. A type not listed below keeps Java's
        // default 0, which matches no branch.
        int[] mapping = new int[OGSyncType.values().length];

        // NoSuchFieldError means the constant is absent at run time. It is ignored so that only
        // that slot stays 0 and the later entries are still filled.
        try {
            mapping[OGSyncType.User.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[OGSyncType.TrackComplete.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[OGSyncType.TrackEnrollment.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[OGSyncType.TrackSessionComplete.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[OGSyncType.TrackVariableInstance.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[OGSyncType.DataWorkoutRun.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            mapping[OGSyncType.ActivityLog.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }

        $EnumSwitchMapping$0 = mapping;
    }
}

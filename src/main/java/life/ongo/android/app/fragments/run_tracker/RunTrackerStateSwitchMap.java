/*
 * Builds at class initialization an array indexed by RunTrackerState ordinal: Running maps to 1,
 * Complete to 2, and every other state stays 0. Each entry has its own NoSuchFieldError catch, so
 * one constant missing at run time does not stop the other from loading.
 */
package life.ongo.android.app.fragments.run_tracker;

import life.ongo.android.app.managers.RunTrackerState;

// Maps RunTrackerState ordinals to switch case indices.
public abstract class RunTrackerStateSwitchMap {
    public static final int[] $SwitchMap$life$ongo$android$app$managers$RunTrackerState;

    static {
        int[] mapping = new int[RunTrackerState.values().length];
        try {
            mapping[RunTrackerState.Running.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RunTrackerState.Complete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$managers$RunTrackerState = mapping;
    }
}

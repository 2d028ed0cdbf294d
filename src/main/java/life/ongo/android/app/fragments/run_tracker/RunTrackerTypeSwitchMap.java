/*
 * Fills two ordinal-indexed lookup arrays during class initialization, so a switch can branch on
 * small fixed numbers: one for RunTrackerRunType (Treadmill 1, Running 2) and one for
 * RunTrackerState (Running 1, Complete 2). Constants not listed read 0.
 */
package life.ongo.android.app.fragments.run_tracker;

import life.ongo.android.app.managers.RunTrackerRunType;
import life.ongo.android.app.managers.RunTrackerState;

// Maps RunTrackerRunType and RunTrackerState ordinals to switch case indices.
public abstract class RunTrackerTypeSwitchMap {
    public static final int[] $SwitchMap$life$ongo$android$app$managers$RunTrackerRunType;
    public static final int[] $SwitchMap$life$ongo$android$app$managers$RunTrackerState;

    static {
        int[] runTypeMapping = new int[RunTrackerRunType.values().length];
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves the
        // other entries set.
        try {
            runTypeMapping[RunTrackerRunType.Treadmill.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            runTypeMapping[RunTrackerRunType.Running.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$managers$RunTrackerRunType = runTypeMapping;
        // The state array is sized and filled separately from the run-type array, so a missing
        // constant in one enum never affects the other.
        int[] stateMapping = new int[RunTrackerState.values().length];
        try {
            stateMapping[RunTrackerState.Running.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMapping[RunTrackerState.Complete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$managers$RunTrackerState = stateMapping;
    }
}

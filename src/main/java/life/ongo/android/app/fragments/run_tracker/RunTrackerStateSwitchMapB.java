/*
 * Fills, once when the class loads, a lookup array sized to all RunTrackerState values: the
 * Running slot gets 1, the Complete slot 2, and the rest keep 0. A NoSuchFieldError for either
 * constant is caught so the array is still published.
 */
package life.ongo.android.app.fragments.run_tracker;

import life.ongo.android.app.managers.RunTrackerState;

// Maps RunTrackerState ordinals to switch case indices.
public abstract class RunTrackerStateSwitchMapB {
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

/*
 * Builds, once at class load, a table from RunTrackerState ordinals to switch case numbers:
 * Running is 1, Paused is 2, Complete is 3.
 */
package life.ongo.android.app.managers;

public abstract class RunTrackerStateMapping {
    // Ordinal lookup table used by switches over RunTrackerState
    public static final int[] $SwitchMap$life$ongo$android$app$managers$RunTrackerState;

    static {
        // Sized to the enum's constant count; unassigned states keep 0, so a switch sends them to
        // its default branch.
        int[] mapping = new int[RunTrackerState.values().length];
        try {
            mapping[RunTrackerState.Running.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RunTrackerState.Paused.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[RunTrackerState.Complete.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$life$ongo$android$app$managers$RunTrackerState = mapping;
    }
}

/*
 * Abstract class exposing one RunTrackerCompanionF instance as Companion, built when the class
 * initializes.
 */
package life.ongo.android.app.fragments.run_tracker;

import org.jetbrains.annotations.NotNull;

public abstract class RunTrackerConstantsF {

    @NotNull
    public static final RunTrackerCompanionF Companion = new RunTrackerCompanionF();
}

/*
 * Empty final class; RunTrackerConstantsE keeps a single instance of it as Companion.
 */
package life.ongo.android.app.fragments.run_tracker;

public final class RunTrackerCompanionE {}

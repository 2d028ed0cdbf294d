/*
 * Lists the five states a run tracker can be in, from Idle through Complete.
 */
package life.ongo.android.app.managers

enum class RunTrackerState {
    Idle, Running, Paused, AutoPaused, Complete
}

/*
 * Lists the run goal kinds, each paired with a lowercase string.
 */
package life.ongo.android.app.models.local.run_tracker

enum class RunTrackerGoalType(val value: String) {
    None("none"),
    Distance("distance"),
    Duration("duration")
}

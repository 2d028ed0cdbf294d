/*
 * Lists the run types a run tracker can record, each paired with a string value.
 */
package life.ongo.android.app.managers

enum class RunTrackerRunType(val value: String) {
    None(""),
    Treadmill("treadmill"),
    Running("running");
}

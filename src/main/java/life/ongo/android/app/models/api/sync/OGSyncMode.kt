/*
 * Names groups of sync types to handle together: Full covers seven types, Minimal only the user
 * type and ActivityLogs only activity logs. Each mode's toString returns a fixed hyphenated label
 * instead of the constant's name.
 */
package life.ongo.android.app.models.api.sync

enum class OGSyncMode (val types: List<OGSyncType>){
    Full(listOf(
        OGSyncType.User,
        OGSyncType.TrackEnrollment,
        OGSyncType.TrackVariableInstance,
        OGSyncType.TrackSessionComplete,
        OGSyncType.TrackComplete,
        OGSyncType.DataWorkoutRun,
        OGSyncType.ActivityLog,
    )) {
        override fun toString(): String {
            return "sync-mode-full"
        }
    },
    Minimal(listOf(OGSyncType.User)) {
        override fun toString(): String {
            return "sync-mode-minimal"
        }
    },
    ActivityLogs(listOf(OGSyncType.ActivityLog)){
        override fun toString(): String {
            return "sync-mode-activity-logs"
        }
    },
}

/*
 * Lists the kinds of synced data, pairing each with a hyphenated string value and the Kotlin model
 * class for its objects. OGSyncMode builds its groups from these constants.
 */
package life.ongo.android.app.models.api.sync

import kotlin.reflect.KClass
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGRunWorkoutData
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.models.api.session.OGTrackEnrollment
import life.ongo.android.app.models.api.session.OGTrackVariableInstance

enum class OGSyncType (val value: String, val clazz: KClass<*>) {
    /**
     * Object, Delete and HealthMindfulnessDuration all point at the base OGObject class rather
     * than a specific model.
     */
    Object("object", OGObject::class),
    Delete("delete", OGObject::class),

    User("user", OGUser::class),

    TrackComplete("track-complete", OGTrackComplete::class),
    TrackEnrollment("track-enrollment", OGTrackEnrollment::class),
    TrackSessionComplete("track-session-complete", OGSessionComplete::class),
    TrackVariableInstance("track-variable-instance", OGTrackVariableInstance::class),

    DataWorkoutRun("data-workout-run", OGRunWorkoutData::class),

    ActivityLog("activity-log", OGActivityLog::class),

    HealthMindfulnessDuration("health-mindfulness-duration", OGObject::class),
}

package life.ongo.android.app.models.api.session

import app.entity.ActivityLogEntity
import com.telvora.session.model.activity_log.ActivityLog
import com.telvora.session.model.activity_log.ActivityType
import com.squareup.moshi.Json
import java.time.ZonedDateTime
import life.ongo.android.app.models.api.common.OGObject
import life.ongo.android.app.models.api.common.OGUser

/**
 * API model of a single activity log entry; toEntity() maps it to ActivityLogEntity for local
 * storage.
 */
class OGActivityLog : OGObject() {

    //  holds the user id assigned to the log
    var owner: String? = null

    // holds the activity id for the current log
    @Json(name = "activity")
    var activityId: String? = null

    // holds the element id
    @Json(name = "element")
    var elementId: String? = null

    // holds the session id for which the activity log was assigned to
    @Json(name = "session")
    var sessionId: String? = null

    // holds the track id
    @Json(name = "track")
    var trackId: String? = null

    // the date time for which the log was saved
    var date: ZonedDateTime? = null

    // holds the value
    var value: Double = 0.0

    // holds the units
    var units: String? = null

    // holds the time
    var time: Double = 0.0

    // holds the activity log type
    var type: String? = null

    // holds the group id
    var group: String? = null

    /**
     * Values compared against type, which fromActivityLog copies from ActivityType.value.
     */
    companion object {
        const val DURATION_LOG_TYPE = "duration"
        const val REPETITIONS_LOG_TYPE = "repetitions"
        const val WEIGHT_LOG_TYPE = "weight"
        const val RPE_LOG_TYPE = "rpe"

        // the kg unit
        const val KG_UNIT = "kg"

        // the lbs unit
        const val LBS_UNIT = "lbs"

        /** A log of the time an exercise took, in seconds (a stopwatch's stop). */
        fun duration(seconds: Double): OGActivityLog = log(DURATION_LOG_TYPE, seconds)

        /** A log of the repetitions of a set. */
        fun repetitions(repetitions: Int): OGActivityLog = log(REPETITIONS_LOG_TYPE, repetitions.toDouble())

        /** A log of a set's rate of perceived exertion. */
        fun rpe(rpe: Int): OGActivityLog = log(RPE_LOG_TYPE, rpe.toDouble())

        /** A log of the weight of a set, in [units] (kg or lbs, as the unit setting gives). */
        fun weight(weight: Double, units: String): OGActivityLog = log(WEIGHT_LOG_TYPE, weight).also { it.units = units }

        /** A new log with its own id, stamped now, of [type] with [value]. */
        private fun log(type: String, value: Double): OGActivityLog = OGActivityLog().also {
            it.objectId = java.util.UUID.randomUUID().toString()
            it.createdAt = ZonedDateTime.now()
            it.updatedAt = ZonedDateTime.now()
            it.owner = OGUser.currentUserId
            it.type = type
            it.value = value
        }
    }

    /**
     * Builds a new instance and ignores the receiver's fields. createdAt and updatedAt are stamped
     * with the current time and owner with the current user id.
     */
    fun fromActivityLog(activityLog: ActivityLog, weightUnit: String?): OGActivityLog {
        val log: OGActivityLog = OGActivityLog()
        log.objectId = activityLog.id
        log.createdAt = ZonedDateTime.now()
        log.updatedAt = ZonedDateTime.now()
        log.owner = OGUser.currentUserId
        log.activityId = activityLog.activityId
        log.elementId = activityLog.elementId
        log.sessionId = activityLog.sessionId
        log.trackId = activityLog.trackId
        // value is a non-null Double, so a missing source value is stored as 0.0.
        log.value = activityLog.value ?: 0.0
        log.time = activityLog.time ?: 0.0
        log.type = activityLog.type.value
        // units are only set for weight logs. For other types weightUnit is ignored and units
        // stays null.
        if (activityLog.type == ActivityType.WEIGHT) {
            log.units = weightUnit
        }
        log.group = activityLog.groupId

        return log
    }

    // returns the activity entity from the values stored in this ogobject
    fun toEntity(): ActivityLogEntity {
        // Arguments are positional, so this order must match the ActivityLogEntity constructor.
        // Null syncTime and date stay null.
        return ActivityLogEntity(objectId, createdAt.toInstant(), updatedAt.toInstant(),
                hidden, deleted, syncTime?.toInstant(), owner, activityId,
                elementId, sessionId, trackId,
                date?.toInstant(), value, units, time, type, group
        )
    }
}

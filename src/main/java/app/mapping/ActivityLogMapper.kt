/*
 * Builds OGActivityLog records, either fresh from a single measurement or copied from a stored
 * ActivityLogEntity. Each factory sets the type string plus only the field that measurement uses,
 * so readers must branch on type to know whether time, value or units is meaningful.
 */
package app.mapping

import app.entity.ActivityLogEntity
import java.time.ZoneId
import life.ongo.android.app.models.api.session.OGActivityLog

object ActivityLogMapper {

    fun duration(time: Double): OGActivityLog {
        val ret = OGActivityLog()
        ret.type = "duration"
        ret.time = time
        return ret
    }

    /**
     * Stores the count in value as a Double, so 12 repetitions becomes 12.0; time and units stay
     * unset.
     */
    fun repetitions(value: Int): OGActivityLog {
        val ret = OGActivityLog()
        ret.type = "repetitions"
        ret.value = value.toDouble()
        return ret
    }

    fun weight(value: Double, units: String): OGActivityLog {
        val ret = OGActivityLog()
        ret.type = "weight"
        ret.units = units
        ret.value = value
        return ret
    }

    fun rpe(value: Int): OGActivityLog {
        val ret = OGActivityLog()
        ret.type = "rpe"
        ret.value = value.toDouble()
        return ret
    }

    /**
     * Timestamps are placed in the device's default zone; nullable ones such as syncTime and date
     * stay null.
     */
    fun fromEntity(entity: ActivityLogEntity): OGActivityLog {
        val ret = OGActivityLog()
        ret.objectId = entity.objectId
        ret.createdAt = entity.createdAt.atZone(ZoneId.systemDefault())
        ret.updatedAt = entity.updatedAt.atZone(ZoneId.systemDefault())
        ret.hidden = entity.hidden
        ret.deleted = entity.deleted
        ret.syncTime = entity.syncTime?.atZone(ZoneId.systemDefault())
        ret.owner = entity.owner
        ret.activityId = entity.activityId
        ret.elementId = entity.elementId
        ret.sessionId = entity.sessionId
        ret.trackId = entity.trackId
        ret.date = entity.date?.atZone(ZoneId.systemDefault())
        ret.value = entity.value
        ret.units = entity.units
        ret.time = entity.time
        ret.type = entity.type
        ret.group = entity.group
        return ret
    }


}

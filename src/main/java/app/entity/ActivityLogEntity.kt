/*
 * Holds one logged activity measurement. The id and both timestamps are required. The sync flags,
 * owner, linked ids, date, units, type and group may be null. The value and time default to 0.0
 * when omitted.
 */
package app.entity

import java.time.Instant

data class ActivityLogEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean? = null,
    @JvmField val deleted: Boolean? = null,
    @JvmField val syncTime: Instant? = null,

    @JvmField val owner: String? = null,
    @JvmField val activityId: String? = null,
    @JvmField val elementId: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val trackId: String? = null,
    @JvmField val date: Instant? = null,
    @JvmField val value: Double = 0.0,
    @JvmField val units: String? = null,
    @JvmField val time: Double = 0.0,
    @JvmField val type: String? = null,
    @JvmField val group: String? = null,

    )

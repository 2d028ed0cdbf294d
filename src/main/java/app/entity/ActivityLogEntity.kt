package app.entity

import java.time.Instant

/**
 * Only objectId and the two timestamps are required. value and time default to 0.0, and all other
 * fields to null.
 */
data class ActivityLogEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean? = null,
    val deleted: Boolean? = null,
    val syncTime: Instant? = null,

    val owner: String? = null,
    val activityId: String? = null,
    val elementId: String? = null,
    val sessionId: String? = null,
    val trackId: String? = null,
    val date: Instant? = null,
    val value: Double = 0.0,
    val units: String? = null,
    val time: Double = 0.0,
    val type: String? = null,
    val group: String? = null,

    )

/*
 * Holds a run workout record whose start and stop positions reuse OGCoordinate, with every
 * property exposed as a public field through @JvmField.
 */
package app.entity

import java.time.Instant

/**
 * Every parameter after objectId, createdAt and updatedAt defaults to null, so callers can pass
 * named arguments. syncTime alone is a var, and equals and hashCode include it, so setting it
 * changes both.
 */
data class RunWorkoutDataEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean? = null,
    @JvmField val deleted: Boolean? = null,
    @JvmField var syncTime: Instant? = null,
    @JvmField val type: String? = null,
    @JvmField val owner: String? = null,
    @JvmField val source: String? = null,
    @JvmField val sourceId: String? = null,
    @JvmField val sourceName: String? = null,
    @JvmField val communityId: String? = null,
    @JvmField val trackId: String? = null,
    @JvmField val sessionId: String? = null,
    @JvmField val sessionElementId : String? = null,
    @JvmField val sessionTitle: String? = null,
    @JvmField val trackTitle: String? = null,
    @JvmField val startDate: Instant? = null,
    @JvmField val startLatLng: OGCoordinate? = null,
    @JvmField val stopLatLng: OGCoordinate? = null,
    @JvmField val runDuration:Double? = null,
    @JvmField val runDistance: Double? = null,
    @JvmField val timezone: String? = null,
    @JvmField val mood: String? = null,
    @JvmField val tags: List<Any>? = null,
    @JvmField val locationIds: List<Any>? = null
)

package app.entity

import java.time.Instant

/**
 * syncTime is a var, and the generated equals and hashCode include it, so setting it on an
 * instance held as a hash key loses that key.
 */
data class RunWorkoutDataEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    var syncTime: Instant?,
    val type: String?,
    val owner: String?,
    val source: String?,
    val sourceId: String?,
    val sourceName: String?,
    val communityId: String?,
    val trackId: String?,
    val sessionId: String?,
    val sessionElementId : String?,
    val sessionTitle: String?,
    val trackTitle: String?,
    val startDate: Instant?,
    val startLatLng: OGCoordinate?,
    val stopLatLng: OGCoordinate?,
    val runDuration:Double?,
    val runDistance: Double?,
    val timezone: String?,
    val mood: String?,
    val tags: List<Any>?,
    val locationIds: List<Any>?
)

package app.entity

import java.time.Instant

/**
 * Position and timestamp are non-null; only hidden, deleted and syncTime may be absent.
 */
data class LocationDataPointEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,
    val seg: Int,
    val lat: Double,
    val lng: Double,
    val altitude: Double,
    val timestamp: Instant,
    val ha: Double,
    val va: Double
)

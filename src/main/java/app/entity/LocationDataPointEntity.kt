/*
 * Holds one recorded location point with position, altitude and a timestamp, all as read-only
 * public fields.
 */
package app.entity

import java.time.Instant

/**
 * Only hidden, deleted and syncTime accept null; every other argument is required.
 */
data class LocationDataPointEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean?,
    @JvmField val deleted: Boolean?,
    @JvmField val syncTime: Instant?,
    @JvmField val seg: Int,
    @JvmField val lat: Double,
    @JvmField val lng: Double,
    @JvmField val altitude: Double,
    @JvmField val timestamp: Instant,
    @JvmField val ha: Double,
    @JvmField val va: Double
)

/*
 * Holds one sample record as a data class, exposing each property as a public Java field through
 * @JvmField rather than through getters.
 */
package app.entity

import java.time.Instant

/**
 * No parameter has a default, so callers pass all nineteen arguments; objectId, createdAt,
 * updatedAt, value and timezone cannot be null.
 */
data class DataSampleEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean?,
    @JvmField val deleted: Boolean?,
    @JvmField val syncTime: Instant?,
    @JvmField val owner: String?,
    @JvmField val source: String?,
    @JvmField val sourceId: String?,
    @JvmField val sourceName: String?,
    @JvmField val type: String?,
    @JvmField val startDate: Instant?,
    @JvmField val endDate: Instant?,
    @JvmField val value: Double,
    @JvmField val content: String?,
    @JvmField val originalData: String?,
    @JvmField val timezone: String,
    @JvmField val mood: String?,
    @JvmField val tags: List<Any>?
)

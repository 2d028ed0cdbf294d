package app.entity

import java.time.Instant

/**
 * Only value and timezone are non-null besides the id and timestamps; equality compares every
 * field, tags included.
 */
data class DataSampleEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,
    val owner: String?,
    val source: String?,
    val sourceId: String?,
    val sourceName: String?,
    val type: String?,
    val startDate: Instant?,
    val endDate: Instant?,
    val value: Double,
    val content: String?,
    val originalData: String?,
    val timezone: String,
    val mood: String?,
    val tags: List<Any>?
)

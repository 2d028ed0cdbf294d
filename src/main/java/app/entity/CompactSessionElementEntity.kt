package app.entity

import java.time.Instant

/**
 * Unlike ActivityLogEntity, every nullable field here must be passed explicitly.
 */
data class CompactSessionElementEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,

    val sessionProgressId: String?,
    val type: String?,
    val elementId: String?,
    val setId: String?,
    val data: String?,
)

package app.entity

import java.time.Instant

/**
 * The four value fields are all nullable, and nothing here checks which one is filled.
 */
data class TrackVariableInstanceEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,

    val owner: String?,
    val variable: String?,
    val stringValue: String?,
    val numberValue: Double?,
    val booleanValue: Boolean?,
    val dateValue: Instant?
)

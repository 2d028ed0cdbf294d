package app.entity

import java.time.Instant

/**
 * As in RunWorkoutDataEntity, syncTime is mutable and part of equals and hashCode; reassign it
 * only outside hashed collections.
 */
data class SessionCompleteEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    var syncTime: Instant?,
    val userId: String?,
    val communityId: String?,
    val trackId: String?,
    val sessionId : String?,
    val resourceFileId: String?,
    val summaryJson: String?,
    val elapsedTime: Double?,
    val trackTitle: String?,
    val sessionTitle: String?,
    val imageUrl: String?,
    val isGoSession: Boolean?,
    val category: String?,
    val mood: String?
)

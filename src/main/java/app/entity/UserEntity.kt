package app.entity

import java.time.Instant

/**
 * Every field except objectId, createdAt and updatedAt is nullable, so an unset profile field or
 * preference reads as null rather than as false or zero.
 */
data class UserEntity(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    val hidden: Boolean?,
    val deleted: Boolean?,
    val syncTime: Instant?,

    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val location: String?,
    val gender: String?,
    val role: String?,
    val dateOfBirth: Instant?,
    val emailVerified: Boolean?,
    val bioWeight: Double?,
    val bioHeight: Double?,
    val avatarUrl: String?,
    val avatarOptimizedUrl: String?,
    val avatarThumbnailUrl: String?,
    val isPrivate: Boolean?,
    val prefNotificationCommunityLike: Boolean?,
    val prefNotificationCommunityResponse: Boolean?,
    val prefNotificationCommunityMutualResponse: Boolean?,
    val prefShareGoal: Boolean?,
    val prefShareCommunityStats: Boolean?,
    val prefShareCommunityActivity: Boolean?,
    val prefShareSessionActivity: Boolean?,
    val prefShareWorkoutActivity: Boolean?
)

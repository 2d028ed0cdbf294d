/*
 * Immutable holder for a user record. It starts with bookkeeping fields (id, timestamps, hidden,
 * deleted, sync time), then profile, body, avatar, privacy and preference fields. @JvmField
 * exposes each property to Java as a public field without getters. Data class equality compares
 * every field.
 */
package app.entity

import java.time.Instant

/**
 * Only objectId, createdAt and updatedAt must be passed. Every other field defaults to null, so an
 * unset preference stays distinct from false. Because all fields are val, changes go through
 * copy().
 */
data class UserEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean? = null,
    @JvmField val deleted: Boolean? = null,
    @JvmField val syncTime: Instant? = null,

    @JvmField val email: String? = null,
    @JvmField val firstName: String? = null,
    @JvmField val lastName: String? = null,
    @JvmField val location: String? = null,
    @JvmField val gender: String? = null,
    @JvmField val role: String? = null,
    @JvmField val dateOfBirth: Instant? = null,
    @JvmField val emailVerified: Boolean? = null,
    @JvmField val bioWeight: Double? = null,
    @JvmField val bioHeight: Double? = null,
    @JvmField val avatarUrl: String? = null,
    @JvmField val avatarOptimizedUrl: String? = null,
    @JvmField val avatarThumbnailUrl: String? = null,
    @JvmField val isPrivate: Boolean? = null,
    @JvmField val prefNotificationCommunityLike: Boolean? = null,
    @JvmField val prefNotificationCommunityResponse: Boolean? = null,
    @JvmField val prefNotificationCommunityMutualResponse: Boolean? = null,
    @JvmField val prefShareGoal: Boolean? = null,
    @JvmField val prefShareCommunityStats: Boolean? = null,
    @JvmField val prefShareCommunityActivity: Boolean? = null,
    @JvmField val prefShareSessionActivity: Boolean? = null,
    @JvmField val prefShareWorkoutActivity: Boolean? = null
)

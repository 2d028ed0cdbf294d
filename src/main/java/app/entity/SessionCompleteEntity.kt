/*
 * Holds a completed session record; every field after the identity and the two timestamps is
 * optional and defaults to null.
 */
package app.entity

import java.time.Instant

/**
 * syncTime is the only mutable property, and equals, hashCode and copy all include it, so setting
 * it changes the hash of an instance already used as a map key.
 */
data class SessionCompleteEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean? = null,
    @JvmField val deleted: Boolean? = null,
    @JvmField var syncTime: Instant? = null,
    @JvmField val userId: String? = null,
    @JvmField val communityId: String? = null,
    @JvmField val trackId: String? = null,
    @JvmField val sessionId : String? = null,
    @JvmField val resourceFileId: String? = null,
    @JvmField val summaryJson: String? = null,
    @JvmField val elapsedTime: Double? = null,
    @JvmField val trackTitle: String? = null,
    @JvmField val sessionTitle: String? = null,
    @JvmField val imageUrl: String? = null,
    @JvmField val isGoSession: Boolean? = null,
    @JvmField val category: String? = null,
    @JvmField val mood: String? = null
)

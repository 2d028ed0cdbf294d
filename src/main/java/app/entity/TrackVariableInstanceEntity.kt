/*
 * Immutable record holding a value of a tracked variable for an owner, in one of four nullable
 * typed fields.
 */
package app.entity

import java.time.Instant

/**
 * Only objectId and both timestamps are required; every other field defaults to null, so absent
 * data differs from false or zero.
 */
data class TrackVariableInstanceEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean? = null,
    @JvmField val deleted: Boolean? = null,
    @JvmField val syncTime: Instant? = null,

    @JvmField val owner: String? = null,
    @JvmField val variable: String? = null,
    @JvmField val stringValue: String? = null,
    @JvmField val numberValue: Double? = null,
    @JvmField val booleanValue: Boolean? = null,
    @JvmField val dateValue: Instant? = null
)

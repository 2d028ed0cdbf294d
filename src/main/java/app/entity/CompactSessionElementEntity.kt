/*
 * Holds one element of a session progress: required id and timestamps, plus nullable sync flags,
 * linked ids and a raw data string. No field has a default.
 */
package app.entity

import java.time.Instant

data class CompactSessionElementEntity(
    @JvmField val objectId: String,
    @JvmField val createdAt: Instant,
    @JvmField val updatedAt: Instant,
    @JvmField val hidden: Boolean?,
    @JvmField val deleted: Boolean?,
    @JvmField val syncTime: Instant?,

    @JvmField val sessionProgressId: String?,
    @JvmField val type: String?,
    @JvmField val elementId: String?,
    @JvmField val setId: String?,
    @JvmField val data: String?,
)

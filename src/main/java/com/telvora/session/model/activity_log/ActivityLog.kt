/*
 * A serializable activity log entry whose Instant fields use InstantSerializer, converted into
 * ActivityLogEntity by toModel.
 */
package com.telvora.session.model.activity_log

import app.entity.ActivityLogEntity
import app.serialization.InstantSerializer
import java.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class ActivityLog(
    val id: String,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant = Instant.now(),
    @Serializable(with = InstantSerializer::class)
    val updatedAt: Instant = Instant.now(),
    @Serializable(with = InstantSerializer::class)
    val date: Instant,
    val groupId: String,
    val type: ActivityType,
    val value: Double? = null,
    val units: String? = null,
    val time: Double? = null,

    val ownerId: String? = null,
    val elementId: String? = null,
    val activityId: String? = null,
    val sessionId: String? = null,
    val trackId: String? = null,
) {
    /**
     * Missing value and time become 0.0, hidden and deleted are always false, and type is stored
     * as its string value.
     */
    fun toModel(): ActivityLogEntity = ActivityLogEntity(
        objectId = id,
        createdAt = createdAt,
        updatedAt = updatedAt,
        hidden = false,
        deleted = false,
        owner = ownerId,
        activityId = activityId,
        elementId = elementId,
        sessionId = sessionId,
        trackId = trackId,
        date = date,
        value = value ?: 0.0,
        units = units,
        time = time ?: 0.0,
        type = type.value,
        group = groupId,
    )
}

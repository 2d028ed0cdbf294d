/*
 * Carries one activity log record for the network layer; the @Json annotations map the JSON keys
 * owner, activity, element, session and track onto the Id-suffixed properties.
 */
package com.telvora.network.dto

import com.squareup.moshi.Json
import java.time.Instant

/**
 * Only objectId, createdAt and updatedAt are non-null; every other field may be null.
 */
data class ActivityLogDTO(
    val objectId: String,
    val createdAt: Instant,
    val updatedAt: Instant,
    @Json(name = "owner")
    val ownerId: String?,
    @Json(name = "activity")
    val activityId: String?,
    @Json(name = "element")
    val elementId: String?,
    @Json(name = "session")
    val sessionId: String?,
    @Json(name = "track")
    val trackId: String?,
    val date: Instant?,
    val value: Double?,
    val units: String?,
    val time: Double?,
    val type: String?,
    val group: String?
)

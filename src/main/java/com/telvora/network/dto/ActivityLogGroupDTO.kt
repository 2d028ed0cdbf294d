/*
 * Bundles activity logs with an optional group label and date; only activityLogs is required.
 */
package com.telvora.network.dto

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class ActivityLogGroupDTO(
    val group: String?,
    val date: Instant?,
    val activityLogs: List<ActivityLogDTO>
)

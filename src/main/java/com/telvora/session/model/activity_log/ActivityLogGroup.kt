/*
 * Immutable bundle of activity logs that share one group id and one timestamp.
 */
package com.telvora.session.model.activity_log

import java.time.Instant

data class ActivityLogGroup(
    val groupId: String,
    val date: Instant,
    val logs: List<ActivityLog>
)

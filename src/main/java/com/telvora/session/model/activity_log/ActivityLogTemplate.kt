/*
 * Pairs an activity type with an optional numeric value, which may be null.
 */
package com.telvora.session.model.activity_log

data class ActivityLogTemplate(
    val type: ActivityType,
    val value: Double?,
)

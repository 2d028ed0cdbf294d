/*
 * Builds activity logs for one fixed group, element and activity template, and can be passed
 * anywhere an (ActivityType, Double?) function is expected. Each call stamps the log with a fresh
 * random UUID and the current time.
 */
package com.telvora.session.viewmodel

import com.telvora.session.model.activity_log.ActivityLog
import com.telvora.session.model.activity_log.ActivityType
import java.time.Instant
import java.util.UUID

internal class CreateActivityLog(private val viewModel: ActivityNodeViewModel, private val groupId: String, private val elementId: String, private val activityTemplateId: String) : (ActivityType, Double?) -> ActivityLog {
    /**
     * The owner, session and track ids are read from the view model on each call, not when this
     * object is built.
     */
    override fun invoke(type: ActivityType, value: Double?) = ActivityLog(
        id = UUID.randomUUID().toString(),
        date = Instant.now(),
        groupId = groupId,
        type = type,
        value = value,
        ownerId = viewModel.userId,
        elementId = elementId,
        activityId = activityTemplateId,
        sessionId = viewModel.sessionId,
        trackId = viewModel.trackId,
    )
}

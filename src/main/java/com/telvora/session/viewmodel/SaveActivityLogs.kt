/*
 * Stores a batch of activity logs locally, then queues one "create" sync record for each stored
 * log. Each sync record gets its own new UUID as objectId, and both objRef and localObjRef hold
 * the log's id.
 */
package com.telvora.session.viewmodel

import com.telvora.session.model.activity_log.ActivityLog
import app.entity.SyncRecordEntity
import logging.AppLogHolder
import java.time.Instant
import java.util.UUID

internal suspend fun ActivityNodeViewModel.saveActivityLogs(activityLogs: List<ActivityLog>) {
    try {
        // All logs go in through a single insert. If that insert throws, the function returns
        // before any sync record is built, so nothing from this batch is queued.
        sessionDataDao.insert(activityLogs.map { it.toModel() })
    } catch (e: Exception) {
        AppLogHolder.e()
        return
    }

    // A sync record is queued for every log once the local insert has succeeded
    activityLogs
        .map { activityLog ->
            SyncRecordEntity(
                objectId = UUID.randomUUID().toString(),
                createdAt = Instant.now(),
                updatedAt = Instant.now(),
                hidden = null,
                deleted = null,
                syncTime = null,
                ownerId = this.userId,
                recordDate = Instant.now(),
                change = "create",
                objType = "activity-log",
                objRef = activityLog.id,
                localObjRef = activityLog.id,
                source = null
            )
        }
        .forEach { syncRecord ->
            try {
                // Each insert has its own try, so one failing record does not stop the rest. An
                // empty log list queues nothing.
                syncDao.insertEnrollment(syncRecord)
            } catch (e: Exception) {
                AppLogHolder.e()
            }
        }
}

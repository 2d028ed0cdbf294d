/*
 * Fetches grouped activity logs through the SessionApi held by SessionDataHolder and rebuilds each
 * group and each nested log as the DTO types that ActivityHistorySource returns, converting their
 * date fields to instants.
 */
package life.ongo.android.app.services.factory

import com.telvora.network.dto.ActivityLogDTO
import com.telvora.network.dto.ActivityLogGroupDTO
import sources.ActivityHistorySource
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogHolder

class ActivityHistoryRepository(
    private val sessionHolder: SessionDataHolder
): ActivityHistorySource {
    /**
     * `after` is the activity whose history is read.
     */
    override suspend fun activityHistory(after: String): List<ActivityLogGroupDTO> {
        // A failed request is reported and treated as an empty history.
        val groups = try {
            sessionHolder.sessionDataService.activityHistory(after)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            AppLogHolder.ErrorReporter.e()
            emptyList()
        }
        // The mapping keeps the order of groups and of logs within each group, and an empty result
        // maps to an empty list.
        return groups.map {
            ActivityLogGroupDTO(it.group,
                it.date.toInstant(),
                it.activityLogs.map {
                    ActivityLogDTO(it.objectId,
                        it.createdAt.toInstant(),
                        it.updatedAt.toInstant(),
                        it.owner,
                        it.activityId,
                        it.elementId,
                        it.sessionId,
                        it.trackId,
                        it.date?.toInstant(),
                        it.value,
                        it.units,
                        it.time,
                        it.type,
                        it.group)
                })
        }
    }
}

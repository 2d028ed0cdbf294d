package sources

import com.telvora.network.dto.ActivityLogGroupDTO

/**
 * Where an activity's logged history comes from: the groups of logs recorded for it, newest
 * data from the backend.
 */
interface ActivityHistorySource {
    suspend fun activityHistory(after: String): List<ActivityLogGroupDTO>
}

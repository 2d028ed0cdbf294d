/*
 * Reads and writes a user's session data by combining a local DAO, a remote session API and the
 * catalog repository. Activity history comes as flows of (groups, flag) pairs: local logs are
 * grouped and sorted behind a leading loader entry, and activityHistory then also emits the
 * server's groups. Most suspend methods switch to Dispatchers.IO, catch every exception, log it
 * through AppLogHolder and return a fallback such as 0, null or an empty list. Session completes
 * are written locally before being posted, are read locally with a server fallback, and keep their
 * summary as JSON through one Moshi adapter.
 */
package life.ongo.android.app.repositories

import app.mapping.SessionCompleteMapper
import app.mapping.ActivityLogMapper
import app.data.SessionDataDao
import app.entity.ActivityLogEntity
import app.entity.SessionWithElementsEntity
import app.mapping.SessionModel
import com.squareup.moshi.Moshi
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import life.ongo.android.app.models.api.session.OGActivityLog
import life.ongo.android.app.models.api.session.OGFeedback
import life.ongo.android.app.models.api.session.OGSessionComplete
import life.ongo.android.app.models.api.session.OGSessionCompleteSummary
import life.ongo.android.app.models.local.session.OGCompactSessionElement
import life.ongo.android.app.models.local.session.OGSessionProgress
import life.ongo.android.app.services.retrofit.ActivityLogGroup
import life.ongo.android.app.services.retrofit.SessionApi
import logging.AppLogHolder

class SessionDataRepository(
    private val sessionDataDao: SessionDataDao,
    private val sessionDataService: SessionApi,
    private val catalogRepository: OGCatalogRepository,
    moshi: Moshi,
) {

    /**
     * Shared by getSessionSummary and saveSessionComplete, which turn trackSessionSummary into
     * summaryJson before storage and back again after reading, so both sides must use this
     * adapter.
     */
    private val summaryJsonAdapter = moshi.adapter(OGSessionCompleteSummary::class.java)

    /**
     * Emits exactly once: an empty list flagged true for a blank template, otherwise the local
     * groups flagged false. A DAO failure gives an empty history, but the loader entry is still
     * emitted.
     */
    fun localActivityHistory(template: String): Flow<Pair<List<ActivityLogGroup>, Boolean>> = flow {

        if (template.isBlank()) {
            emit(Pair(listOf(), true))
            return@flow
        }

        val historic = try {
            sessionDataDao.getActivityLogById(template)
        } catch (e: Exception) {
            listOf()
        }

        val list: MutableList<ActivityLogGroup> = mutableListOf()

        // Logs with a null group are dropped; groupBy keeps keys in the order each group first
        // appears, and every entry list holds at least one log.
        val serviceGroups = historic
            .filter { it.group != null }
            .groupBy { it.group ?: "" }
            .map { entry ->
                val firstEntity = entry.value.firstOrNull()
                val id = entry.key
                // Because each list is non-empty, the last-entity fallback only matters when the
                // first entity has no date; dates [null, t2] give t2, and all-null dates give the
                // current time.
                val date = firstEntity?.date ?: entry.value.lastOrNull()?.date
                val uiDate = date?.atZone(ZoneId.systemDefault()) ?: ZonedDateTime.now()
                ActivityLogGroup(id, uiDate, entry.value.map { ActivityLogMapper.fromEntity(it) })
            }

        list.addAll(serviceGroups.sortedWith(ServiceItemDateComparatorAlt()))

        // Added after sorting at index 0, so the comparator never moves it; its empty id, empty
        // list and true flag mark it apart from real groups.
        val loader = ActivityLogGroup("", ZonedDateTime.now(), listOf(), true)
        list.add(0, loader)

        emit(Pair(list, false))
    }

    /**
     * Emits up to two values: the local groups flagged false, then the server groups flagged true,
     * which collectors receive as the later state. A failed server call still emits, with an empty
     * list.
     */
    fun activityHistory(template: String): Flow<Pair<List<ActivityLogGroup>, Boolean>> = flow {

        if (template.isBlank()) {
            emit(Pair(listOf(), true))
            return@flow
        }

        val activityHistory = try {
            sessionDataDao.getActivityLogById(template)
        } catch (e: Exception) {
            listOf<ActivityLogEntity>()
        }

        val list: MutableList<ActivityLogGroup> = mutableListOf()

        val loader = ActivityLogGroup("", ZonedDateTime.now(), listOf(), true)

        val serviceGroups = activityHistory
            .filter { it.group != null }
            .groupBy { it.group ?: "" }
            .map { entry ->
                val id = entry.key
                val group = entry.value.map {
                    ActivityLogMapper.fromEntity(it)
                }
                // Here the group date comes from the mapped logs, not from the entities converted
                // to the system zone as in localActivityHistory.
                val date = group.firstOrNull()?.date ?: group.lastOrNull()?.date ?: ZonedDateTime.now()
                ActivityLogGroup(id, date, group)
            }

        list.addAll(serviceGroups.sortedWith(ServiceItemDateComparator()))

        list.add(0, loader)
        emit(Pair(list, false))

        // Called only after the local emission, so collectors can show cached history while the
        // network request runs.
        val serverLogs = try {
            sessionDataService.activityHistory(template)
        } catch (e: Exception) {
            listOf<ActivityLogGroup>()
        }

        emit(Pair(serverLogs, true))
    }

    /**
     * Picks the complete with the latest createdAt and returns the index after its session. With 5
     * sessions, a last index of 2 gives 3 and an index of 4 wraps to 0. No completes, an unknown
     * session (index -1), a null track or any exception all give 0.
     */
    suspend fun nextSessionIndex(trackId: String): Int = withContext(Dispatchers.IO) {
        try {
            val latestSessionComplete = sessionDataDao.getSessionCompletesByTrackId(trackId).maxByOrNull { it.createdAt }
            val latestSessionId = latestSessionComplete?.sessionId ?: return@withContext 0
            val track = catalogRepository.downloadTrack(trackId)
            val index = track?.findIndexOfSession(latestSessionId) ?: -1
            // Wraps to the first session after the last one
            if (index + 1 < (track?.sessionCount ?: 0)) index + 1 else 0
        } catch (e: Exception) {
            AppLogHolder.e()
            0
        }
    }

    /**
     * Each save method logs and swallows failures, so callers get no signal that nothing was
     * written.
     */
    suspend fun saveDataSamples(dataSamples: List<SessionModel>) = withContext(Dispatchers.IO) {
        try {
            sessionDataDao.upsertSessionModels(dataSamples.map { it.toEntity() })
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }

    suspend fun saveActivityLogs(activityLogs: List<OGActivityLog>) = withContext(Dispatchers.IO) {
        try {
            sessionDataDao.upsertActivityLogs(activityLogs.map { it.toEntity() })
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }

    suspend fun getSessionSummary(sessionCompleteId: String): OGSessionComplete? = withContext(Dispatchers.IO) {
        try {
            // If several local rows share the object id the last one is used; the server is
            // queried only when none exist. A JSON parse failure falls into the catch and yields
            // null.
            val sessionComplete = sessionDataDao.getSessionCompleteByObjectId(sessionCompleteId).lastOrNull()?.let {
                SessionCompleteMapper.fromEntity(it)
            } ?: sessionDataService.getSessionComplete(sessionCompleteId, true)
            sessionComplete.trackSessionSummary = sessionComplete.summaryJson?.let { summaryJsonAdapter.fromJson(it) }
            sessionComplete
        } catch (e: Exception) {
            AppLogHolder.e()
            null
        }
    }

    suspend fun saveSessionComplete(sessionId: String, sessionComplete: OGSessionComplete) = withContext(Dispatchers.IO) {
        try {
            // Serialised before the upsert so the stored entity carries the summary; a null
            // summary clears summaryJson.
            sessionComplete.summaryJson = sessionComplete.trackSessionSummary?.let {
                summaryJsonAdapter.toJson(it)
            }
            // The local row comes first, so a server call that throws (offline, an error) leaves
            // it for the completion's sync record to send.
            sessionDataDao.upsertSessionComplete(sessionComplete.toEntity())
            sessionDataService.createSessionComplete(sessionId, sessionComplete)
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }

    suspend fun saveSessionProgress(progress: OGSessionProgress) = withContext(Dispatchers.IO) {
        try {
            // On success the DAO's result is returned; on failure the block yields the logger
            // call's result instead.
            return@withContext sessionDataDao.upsertSessionProgress(progress.toEntity())
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }

    suspend fun saveSessionElementProgress(element: OGCompactSessionElement) = withContext(Dispatchers.IO) {
        try {
            return@withContext sessionDataDao.upsertSessionElementProgress(element.toEntity())
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }

    suspend fun deleteProgress(progress: OGSessionProgress) = withContext(Dispatchers.IO) {
        try {
            return@withContext sessionDataDao.deleteSessionProgress(progress.toEntity())
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }

    /**
     * A failure falls through the catch to the trailing null, so null means the query failed.
     */
    suspend fun getSessionProgressWithElements(user: String, sessionId: String): List<SessionWithElementsEntity>? = withContext(Dispatchers.IO) {
        try {
            return@withContext sessionDataDao.getSessionProgressWithElements(user, sessionId)
        } catch (e: Exception) {
            AppLogHolder.e()
        }
        null
    }

    suspend fun getSessionProcessWithObjectId(objectId: String): List<SessionWithElementsEntity>? = withContext(Dispatchers.IO) {
        try {
            return@withContext sessionDataDao.getSessionProgressByObjectId(objectId)
        } catch (e: Exception) {
            AppLogHolder.e()
        }
        null
    }

    suspend fun sendSessionFeedback(
        sessionComplete: OGSessionComplete,
        thumbsUp: Boolean?,
        thumbsDownTimeReason: String?,
        thumbsDownDifficultyReason: String?,
        feedbackText: String?
    ) = withContext(Dispatchers.IO) {
        try {
            // Copies the identifying fields of the completed session onto the feedback alongside
            // the user's answers, so the feedback can be sent without any other lookup.
            val feedback = OGFeedback()
            feedback.trackTitle = sessionComplete.trackTitle
            feedback.sessionTitle = sessionComplete.sessionTitle
            feedback.trackId = sessionComplete.trackId
            feedback.isGoSession = sessionComplete.isGoSession
            feedback.imageUrl = sessionComplete.imageUrl
            feedback.category = sessionComplete.category
            feedback.sessionId = sessionComplete.sessionId
            feedback.feedbackText = feedbackText
            feedback.thumbsUp = thumbsUp
            feedback.thumbsDownTimeReason = thumbsDownTimeReason
            feedback.thumbsDownDifficultyReason = thumbsDownDifficultyReason
            // A complete with no sessionId is sent under an empty path value rather than skipped.
            sessionDataService.sendFeedback(sessionComplete.sessionId ?: "", feedback)
        } catch (e: Exception) {
            AppLogHolder.e()
        }
    }

    /**
     * Returns the session ids of the track's local completes, dropping nulls; a session completed
     * twice appears twice. Failure gives an empty list, the same as no completes.
     */
    suspend fun sessionCompletes(trackId: String): List<String> = withContext(Dispatchers.IO) {
        try {
            sessionDataDao.getSessionCompletesByTrackId(trackId).mapNotNull { it.sessionId }
        } catch (e: Exception) {
            AppLogHolder.e()
            listOf<String>()
        }
    }
}

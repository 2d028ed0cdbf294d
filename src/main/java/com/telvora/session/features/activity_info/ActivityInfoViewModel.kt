/*
 * Builds the list of activity log groups for one week by reading stored logs, publishing them,
 * then fetching the same week from a remote source and publishing the merged result. Each source
 * is read inside its own try block, so a failure or a missing source only logs the error and
 * contributes an empty list. Plain var fields hold values while paired MutableLiveData objects
 * carry them to observers, and each State name refers to the same object as its Data name.
 */
package com.telvora.session.features.activity_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.telvora.session.model.activity_log.ActivityLog
import com.telvora.session.model.activity_log.ActivityLogGroup
import com.telvora.session.model.activity_log.ActivityType
import com.telvora.session.viewmodel.NodeViewModelFactory
import resource.ResourceFile
import sources.ActivityHistorySource
import logging.AppLogHolder
import app.session.node.ActivitySessionNode
import app.data.SessionDataDao
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityInfoViewModel : ViewModel() {

    var activityRepository: ActivityHistorySource? = null

    var activityService: SessionDataDao? = null

    /**
     * Assigning this var later does not reach loadingData, because the LiveData copies the value
     * once at construction; the same holds for the other var and LiveData pairs below.
     */
    var loading = false
    val loadingData = MutableLiveData(loading)
    val loadingState = loadingData

    var currentVideo: ResourceFile? = null
    val videoData = MutableLiveData(currentVideo)
    val videoState = videoData

    /**
     * First and second entries are a title and a description, both nullable.
     */
    var lastSelection: Pair<String?, String?> = Pair(null, null)
    val lastSelectionData = MutableLiveData(lastSelection)
    val lastSelectionState = lastSelectionData

    var groupList: List<ActivityLogGroup> = listOf()
    val groupListData = MutableLiveData(groupList)
    val groupListState = groupListData

    var sessionViewModel: NodeViewModelFactory? = null
    var exoPlayer: ExoPlayer? = null
    /**
     * Posts twice, first the local groups alone and then the merged list, so stored data can
     * appear before the remote call returns. Because postValue hands off to the main thread, an
     * observer may see only the second list if both posts land before it runs.
     */
    suspend fun loadActivityHistory(weekId: String) {
        val activityFromLocal = try {
            // A null activityService throws inside the try, so it is caught like any other failure
            // and yields no local groups.
            activityService!!.getActivityLogById(weekId)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            emptyList()
        }.filter {
            it.group != null
        }.groupBy {
            it.group
        }.map {
            // The filter above removes null groups, so orEmpty never applies here in practice.
            val groupId = it.key.orEmpty()
            // Each stored type is matched against the ActivityType values, and an unmatched one
            // becomes UNKNOWN. A missing date becomes the current time.
            val logs = it.value.map { activity ->
                ActivityLog(
                    id = activity.objectId,
                    date = activity.date ?: Instant.now(),
                    groupId = groupId,
                    value = activity.value,
                    type = ActivityType.entries.firstOrNull { type -> type.value == activity.type }
                        ?: ActivityType.UNKNOWN,
                    createdAt = activity.createdAt,
                    updatedAt = activity.updatedAt
                )
            }
            ActivityLogGroup(
                groupId = groupId,
                // Falls back to the last log's date, then to the current time
                date = logs.firstOrNull()?.date ?: logs.lastOrNull()?.date ?: Instant.now(),
                logs = logs
            )
        }
        groupList = activityFromLocal
        groupListData.postValue(activityFromLocal)
        val activityFromRemote = try {
            // A null activityRepository is likewise caught and yields no remote groups.
            activityRepository!!.activityHistory(weekId)
        } catch (e: Exception) {
            AppLogHolder.e(e)
            listOf()
        }
            // Groups without an id or a date are skipped
            .mapNotNull {
                val groupId = it.group ?: return@mapNotNull null
                ActivityLogGroup(
                    groupId = groupId,
                    date = it.date ?: return@mapNotNull null,
                    logs = it.activityLogs.map { log ->
                        ActivityLog(
                            id = log.objectId,
                            createdAt = log.createdAt,
                            updatedAt = log.updatedAt,
                            type = ActivityType.entries.firstOrNull { t -> t.value == log.type }
                                ?: ActivityType.UNKNOWN,
                            value = log.value,
                            date = log.date ?: Instant.now(),
                            groupId = groupId,
                        )
                    }
                )
            }

        // Remote groups come first, so distinctBy keeps the remote version when both sources hold
        // the same groupId. Example: local A and B with remote A and C give remote A, remote C and
        // local B, which are then sorted newest first by date.
        groupList = (activityFromRemote + activityFromLocal)
            .distinctBy {
                it.groupId
            }
            .sortedByDescending { it.date }
            .toList()
        groupListData.postValue(groupList)
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the ViewModel is cleared.
     */
    fun loadData(node: ActivitySessionNode) {
        viewModelScope.launch {
            loadDataBody(node)
        }
    }


}

/*
 * Runs on the view model: each piece of state is first cleared and published, then set from the
 * node and published again, so observers see an empty state before the new one.
 */
package com.telvora.session.features.activity_info

import app.session.node.ActivitySessionNode

/**
 * Resets the info state, shows the node's video, title and description, then loads its activity history.
 */
internal suspend fun ActivityInfoViewModel.loadDataBody(
    localSessionNode : ActivitySessionNode
) {
    loading = true
    loadingData.value = true
    lastSelection = null to  null
    lastSelectionData.value = lastSelection
    currentVideo  = null
    videoData.value = null
    groupList = emptyList()
    groupListData.value = groupList
    currentVideo  = localSessionNode.resourceFiles?.activityInfo
    videoData.value = currentVideo
    lastSelection = localSessionNode.infoTitle to localSessionNode.infoDescription
    lastSelectionData.value = lastSelection
    // Being a suspend call, the loading flag stays true until the history load returns.
    loadActivityHistory(localSessionNode.activityId)
    loading = false
    loadingData.value = false
}

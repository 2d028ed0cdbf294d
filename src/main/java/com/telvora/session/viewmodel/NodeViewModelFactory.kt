/*
 * Builds the view model that matches a session node's type and caches it by node id, keeping the
 * first one built for that id. It also records the node's latest index and posts the cached list
 * whenever a new id is added. Set the session context fields before activity nodes are created, or
 * those nodes get kg and empty strings instead. Each media node must carry a non-null resource
 * file.
 */
package com.telvora.session.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.SessionDataDao
import app.data.SyncDao
import app.session.node.ActivitySessionNode
import app.session.node.AudioSessionNode
import app.session.node.CountdownSessionNode
import app.session.node.CounterSessionNode
import app.session.node.GuidedMeditationSessionNode
import app.session.node.MultipleChoiceSessionNode
import app.session.node.PhotoSessionNode
import app.session.node.SessionNode
import app.session.node.SingleChoiceSessionNode
import app.session.node.StopwatchSessionNode
import app.session.node.VideoSessionNode

class NodeViewModelFactory(
    private val sessionDataDao: SessionDataDao,
    private val syncDao: SyncDao
) {
    /**
     * Insertion order is kept and a repeated put does not move its key, so the posted list follows
     * the order in which ids were first seen.
     */
    val viewModels = LinkedHashMap<String, BaseSessionViewModel>()
    /**
     * A repeated call with the same id overwrites the stored index with the latest one.
     */
    val indexes = LinkedHashMap<String, Int>()

    /**
     * These fields are read only when an ActivityNodeViewModel is built, so a later change does
     * not reach view models that already exist.
     */
    var unitWeightSystemStr: String? = null
    var sessionId: String? = null
    var trackId: String? = null
    var userId: String? = null

    val nodesLiveData = MutableLiveData<List<BaseSessionViewModel>>(emptyList())
    val nodes: LiveData<List<BaseSessionViewModel>> = nodesLiveData

    /**
     * Returns the cached view model when node.id is already known, otherwise the newly built one;
     * null for unsupported node types, with the caches left untouched.
     */
    fun createViewModel(
        node: SessionNode,
        index: Int
    ): BaseSessionViewModel? {

        val id = node.id
        val resourceFile = when (node) {
            is PhotoSessionNode -> node.resourceFile
            is AudioSessionNode -> node.resourceFile
            is VideoSessionNode -> node.resourceFile
            is GuidedMeditationSessionNode -> node.resourceFile
            else -> null
        }

        // A fresh view model is built on every call, even when a cached one for this id is then
        // returned and the new one discarded.
        val newViewModel = when (node) {
            is SingleChoiceSessionNode -> SingleChoiceNodeViewModel(node)
            is MultipleChoiceSessionNode -> MultipleChoiceNodeViewModel(node)
            is PhotoSessionNode,
            is AudioSessionNode,
            is VideoSessionNode,
            is GuidedMeditationSessionNode -> {
                // The non-null assertion throws NullPointerException when a media node has no
                // resource file.
                MediaNodeViewModel(
                    node = node,
                    resourceFile = resourceFile!!
                )
            }

            is CountdownSessionNode -> TimerNodeViewModel(node)
            is CounterSessionNode -> NumericNodeViewModel(node)
            is StopwatchSessionNode -> StopwatchNodeViewModel(node)
            is ActivitySessionNode -> ActivityNodeViewModel(
                node = node,
                sessionDataDao = sessionDataDao,
                syncDao = syncDao,
                unitWeightSystemStr = unitWeightSystemStr ?: "kg",
                sessionId = sessionId ?: "",
                trackId = trackId ?: "",
                userId = userId ?: ""
            )

            else -> null
        } ?: return null


        // Reuse if exist
        val viewModel = viewModels.getOrDefault(id, newViewModel)

        // Comparing sizes before and after the put tells a new id from a reused one; a second call
        // for the same id leaves the count unchanged and posts nothing.
        val prevCount = viewModels.count()
        viewModels[id] = viewModel
        indexes[id] = index

        // postValue delivers on the main thread later, and several posts made before delivery
        // reach observers as just the last list.
        if (viewModels.count() > prevCount) nodesLiveData.postValue(viewModels.values.toList())

        return viewModel
    }
}

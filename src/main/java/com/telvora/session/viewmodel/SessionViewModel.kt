/*
 * Holds the state of a running session: the loaded nodes, which of them pass their conditions, the
 * flat list of steps the user moves through, the current step, the expanded items, and a local
 * player and a cast player. loadNodes and each assignment to conditionMap filter the nodes with
 * filterVisibleNodes and pass the result to updatePath, which publishes visibleNodes and
 * conditionedPath. toggleNodeExpanded and selectPathIndex move currentNode along conditionedPath
 * and mirror each change into LiveData. initPlayers must run before playMedia can switch playback
 * between the two players, and reset releases them and empties the session state.
 */
package com.telvora.session.viewmodel

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.node.ConditionalSessionNode
import app.session.node.SessionNode
import com.telvora.session.model.activity_log.ActivityLog
import app.session.node.SetSessionNode
import app.session.node.TextChecklistSessionNode
import app.session.model.SessionConditions
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.gms.cast.framework.CastContext
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ext.cast.CastPlayer
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import app.graphics.util.findGroupAt
import app.graphics.util.findRowForIndex

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer

class SessionViewModel(val nodeViewModelProvider: NodeViewModelFactory) : ViewModel() {
    var sessionToken: String? = null
    var sessionNote: String? = null
    var sessionLabel: String? = null
    /**
     * Each method here that assigns currentNode or currentPath also pushes the same value into
     * mutableCurrentNode or mutablePath, so observers and direct readers agree.
     */
    var currentNode: SessionNode? = null
    var currentPath: SetSessionNode? = null
    /**
     * Set to localPlayer by initPlayers, switched between the two players by playMedia, and
     * cleared by reset.
     */
    var activePlayer: Player? = null
    var localPlayer: ExoPlayer? = null
    var castContext: CastContext? = null
    var castPlayer: Player? = null

    /** The player the session's media plays on, as the node screens name it. */
    val player: Player? get() = activePlayer


    /**
     * Kept unfiltered so that a later change to conditionMap can filter the same nodes again.
     */
    private var rootNodes: List<SessionNode> = emptyList()
    /**
     * Top-level nodes after filterVisibleNodes; set nodes are still whole here, and
     * selectPathIndex passes this list to findRowForIndex and findGroupAt.
     */
    var visibleNodes: List<SessionNode> = filterVisibleNodes(rootNodes, emptyMap())
    /**
     * The flat list of steps that navigation indexes into, with each set node repeated once per
     * round.
     */
    var conditionedPath: List<SessionNode> = emptyList()
    val visibleNodesFlow = MutableStateFlow(visibleNodes)
    val pathFlow = MutableStateFlow(conditionedPath)
    /**
     * The field is stored before updatePath runs because updatePath reads conditionMap for
     * conditional nodes inside sets, so both filters see the new answers.
     */
    var conditionMap: Map<String, Any> = emptyMap()
        set(value) {
            field = value
            updatePath(filterVisibleNodes(rootNodes, value))
        }
    /**
     * Always replaced with a new set rather than changed in place, so setExpandedIds can publish
     * it as a new value.
     */
    var expandedNodeIds: Set<String> = emptySet()

    private val mutablePath = MutableLiveData<SetSessionNode?>()
    val path: LiveData<SetSessionNode?> = mutablePath

    private val mutableExpandedIds = MutableLiveData(expandedNodeIds)
    val expandedIds: LiveData<Set<String>> = mutableExpandedIds

    private val mutableCurrentNode = MutableLiveData<SessionNode?>(null)
    val currentNodeLive: LiveData<SessionNode?> = mutableCurrentNode

    private val mutableControlsVisible = MutableLiveData(true)
    val controlsVisible: LiveData<Boolean> = mutableControlsVisible

    val mutableIsReady = MutableLiveData(false)
    val isReady: LiveData<Boolean> = mutableIsReady

    val mutableAtEnd = MutableLiveData(false)
    val atEnd: LiveData<Boolean> = mutableAtEnd

    /** Whether a saved session is ready to resume, as the media-only player names it. */
    val statusLiveData: LiveData<Boolean> get() = isReady

    /** Whether the session reached its end, as the media-only player names it. */
    val stateLiveData: LiveData<Boolean> get() = atEnd

    var lastUpdated: Instant = Instant.now()

    /** The checklist node on screen, whose items the player lists. */
    val checklistNode = MutableLiveData<TextChecklistSessionNode?>()

    /** True while a saved session is being resumed. */
    val isResuming = MutableLiveData(false)

    /** Whether the session on screen has been finished, and the sessions finished so far. */
    val sessionTracker = SessionTracker()

    var navigationHistory = arrayListOf<ActivityLog>()

    /**
     * Ends the cast session with stopCasting set to true and clears the shared node view-model
     * factory. Assigning conditionMap also rebuilds the now empty path a second time through its
     * setter.
     */
    fun reset() {
        activePlayer = null
        localPlayer?.release()
        localPlayer = null
        castPlayer?.release()
        castPlayer = null
        castContext?.sessionManager?.endCurrentSession(true)
        castContext = null
        nodeViewModelProvider.viewModels.clear()
        nodeViewModelProvider.indexes.clear()
        nodeViewModelProvider.nodesLiveData.postValue(emptyList())
        nodeViewModelProvider.sessionId = null
        nodeViewModelProvider.trackId = null
        nodeViewModelProvider.userId = null
        rootNodes = emptyList()
        updatePath(filterVisibleNodes(rootNodes, conditionMap))
        conditionMap = emptyMap()
        setExpandedIds(emptySet())
        navigationHistory = arrayListOf()
        currentNode = null
        mutableCurrentNode.value = null
        currentPath = null
        mutablePath.value = null
        sessionToken = null
        lastUpdated = Instant.now()
        sessionNote = null
        sessionLabel = null
        mutableAtEnd.value = false
    }


    /**
     * Expanding a node, meaning its id was not yet in the set, also moves the current step to the
     * one after it; collapsing only removes the id. With the path [A, B, C], expanding B makes C
     * current and expanding C sets atEnd. If the node is not in the path, indexOf gives -1, so the
     * first step becomes current.
     */
    fun toggleNodeExpanded(node: SessionNode) {
        val newSet = expandedNodeIds.toMutableSet()
        if (newSet.add(node.id)) {
            val nextNode = conditionedPath.getOrNull(conditionedPath.indexOf(node) + 1)
            if (nextNode != null) {
                currentNode = nextNode
                mutableCurrentNode.value = nextNode
            } else {
                mutableAtEnd.value = true
            }
        } else newSet.remove(node.id)

        setExpandedIds(newSet)
    }


    /**
     * Negative indexes are ignored. The index is used against both visibleNodes and
     * conditionedPath. An index past the end of the path makes currentNode null, and the node is
     * only republished when it differs from the current one.
     */
    fun selectPathIndex(index: Int) {
        if (index > -1) {
            val indexAdjusted = findRowForIndex(index, visibleNodes) - 1
            val newSetPath = findGroupAt(index, visibleNodes)?.let {
                it.withId(
                    it.id + ":" +
                            indexAdjusted
                )
            }
            currentPath = newSetPath
            mutablePath.value = newSetPath

            val selectedPathNode = conditionedPath.getOrNull(index)
            if (currentNode != selectedPathNode) {
                currentNode = selectedPathNode
                mutableCurrentNode.value = selectedPathNode
            }
        }
    }

    /**
     * The local player reads media through the given cache factory. The shared CastContext is
     * stored so reset can end its session, and the local player starts as the active one.
     */
    fun initPlayers(
        context: Context,
        cacheDataSourceFactory: CacheDataSource.Factory
    ) {
        val builder = ExoPlayer.Builder(context)
        val mediaSourceFactory = DefaultMediaSourceFactory(cacheDataSourceFactory)
        // The builder must not have been built yet before its media source supplier is replaced.
        builder.setMediaSourceFactory(mediaSourceFactory)
        localPlayer = builder.build()
        castPlayer = CastPlayer(CastContext.getSharedInstance(context).also { castContext = it })
        activePlayer = localPlayer
        lastUpdated = Instant.now()
    }



    fun isNodeExpanded(nodeId: String): Boolean = expandedNodeIds.contains(nodeId)

    fun setExpandedIds(value: Set<String>) {
        expandedNodeIds = value
        mutableExpandedIds.value = value
    }

    /**
     * Example: a set S with two rounds and children a and b gives the steps S:a:0, S:b:0, S:a:1,
     * S:b:1. A set with zero rounds gives no steps, and nodes that are not sets pass through
     * unchanged.
     */
    fun updatePath(nodes: ArrayList<SessionNode>) {
        visibleNodes = nodes
        visibleNodesFlow.value = nodes
        // Set nodes are expanded into one copy of their children per round, each with a round-specific id.
        conditionedPath = nodes.flatMap { node ->
            if (node is SetSessionNode) {
                List(node.rounds) {
                    node.nodes.mapNotNull { pathNode ->
                        val path = node.id + ":" +
                                pathNode.id + ":" + it
                        // A conditional child that fails its conditions is dropped from every
                        // round. One that passes is replaced by its inner node under the round's
                        // id.
                        when (pathNode) {
                            is ConditionalSessionNode -> {
                                if (SessionConditions.evaluateConditions(
                                        pathNode.conditions, pathNode.conditionJoin,
                                        conditionMap
                                    )
                                ) {
                                    pathNode.conditionalNode.withId(path)
                                } else null
                            }

                            else -> {
                                pathNode.withId(path)
                            }
                        }
                    }

                }.flatten()
            } else listOf(node)
        }
        viewModelScope.launch {
            pathFlow.emit(conditionedPath)
        }
    }

    /**
     * When isVideo is true, the cast player gets the node's downloadUrl as MP4. Otherwise the
     * local player gets its streamUrl as an HLS playlist. A null node gives a media item with no
     * URI and no title.
     */
    fun playMedia(isVideo: Boolean, node: SessionNode?) {
        val audioVideoResource = node?.resourceFiles?.main

        val targetPlayer: Player? = if (isVideo) castPlayer else localPlayer
        // The player being replaced: its position is carried over and it is stopped afterwards.
        val comparisonPlayer: Player? = if (isVideo) localPlayer else castPlayer
        // Read before stop() is called. If the local player is at 42000 ms, switching with isVideo
        // true starts the cast player at 42000 ms.
        val seekTo = comparisonPlayer?.currentPosition ?: 0L

        val mimeType = if (isVideo) "video/mp4" else "application/x-mpegURL"
        val resourceUrl = if (isVideo) {
            audioVideoResource?.downloadUrl
        } else audioVideoResource?.streamUrl
        val metadata = MediaMetadata.Builder().apply {
            setTitle(node?.title)
        }.build()
        val mediaItem = MediaItem.Builder().apply {
            setUri(resourceUrl?.let { Uri.parse(it) })
            setMimeType(mimeType)
            setMediaMetadata(metadata)
        }.build()

        targetPlayer?.setMediaItem(mediaItem, seekTo)
        targetPlayer?.prepare()
        targetPlayer?.setPlayWhenReady(true)
        // The old player is stopped even when targetPlayer is null, and in that case activePlayer
        // also becomes null.
        comparisonPlayer?.stop()
        activePlayer = targetPlayer
    }

    /**
     * Takes a newly loaded session's nodes, its title (the notification's title) and its cover
     * image address, and rebuilds the path from them. It may run off the main thread, so the first
     * node of the path is posted as the current one.
     */
    fun loadNodes(nodes: List<SessionNode>, note: String?, label: String?) {
        // Filtering uses whatever conditionMap holds at this point. An empty node list leaves
        // currentNode null.
        rootNodes = nodes
        sessionNote = note
        sessionLabel = label
        updatePath(filterVisibleNodes(rootNodes, conditionMap))
        currentNode = conditionedPath.firstOrNull()
        mutableCurrentNode.postValue(currentNode)
        viewModelScope.launch { conditionedSetPath(conditionedPath) }
    }

    fun setControlsVisible(value: Boolean) {
        mutableControlsVisible.value = value
    }

    companion object {
        /**
         * Only top-level conditional nodes are evaluated here; those inside sets are handled by
         * updatePath. Example: [X, C(cond true -> Y), D(cond false -> Z)] becomes [X, Y]. The fold
         * builds the ArrayList that updatePath takes.
         */
        private fun filterVisibleNodes(nodes: List<SessionNode>, conditionMap: Map<String, Any>): ArrayList<SessionNode> {
            return nodes.mapNotNull {
                when (it) {
                    is ConditionalSessionNode -> {
                        if (SessionConditions.evaluateConditions(
                                it.conditions, it.conditionJoin,
                                conditionMap
                            )
                        ) {
                            it.conditionalNode
                        } else null
                    }

                    else -> it
                }
            }.fold(ArrayList()) { acc, node -> acc.add(node); acc }
        }
    }

}

/*
 * Tracks which session node the immersive screen shows and publishes that as a progress-bar
 * position and a text label. selectNode turns a flat index into a (segment, position) pair using
 * the visible count of each segment, builds a "group (round/rounds)" label, pushes both to
 * LiveData and only then passes the index to the shared SessionViewModel. advance marks the
 * current node through the shared model and raises its end flag once the last node of
 * conditionedPath is reached.
 */
package com.telvora.session.features.immersive_session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telvora.session.viewmodel.SessionViewModel
import fd.NodeInfo
import progressbar.OGSessionProgressBarPresenter
import app.graphics.util.countVisibleItems
import app.graphics.util.findGroupAt
import app.graphics.util.findRowForIndex

class ImmersiveSessionViewModel(
    val sessionViewModel: SessionViewModel
) : ViewModel() {

    /**
     * Segment counts are computed once here with position (0, 0), and are replaced only when
     * selectNode finds an in-range index.
     */
    var segmentSelection = OGSessionProgressBarPresenter(
        segments = sessionViewModel.visibleNodes.countVisibleItems(sessionViewModel.conditionMap),
        currentPosition = 0 to 0
    )
        private set
    /**
     * Each private-set var is mirrored into a LiveData, and selectNode changes the var first and
     * the LiveData after, so readers of either see the same value.
     */
    private val _segmentSelection = MutableLiveData(segmentSelection)
    val segmentSelectionFlow: LiveData<OGSessionProgressBarPresenter> = _segmentSelection

    /**
     * Starts from element 1 of visibleNodes, so it is null when there are fewer than two, and it
     * carries no duration, unlike the nodes that selectNode builds.
     */
    var currentNode = sessionViewModel.visibleNodes.getOrNull(1)?.let {
        NodeInfo(
            id = it.id,
            title = it.title,
            thumbnailUrl = it.resourceFiles?.main?.thumbnailUrl
        )
    }
        private set

    var currentNodeText = ""
        private set
    val _currentNodeText = MutableLiveData(currentNodeText)
    val currentNodeTextFlow: LiveData<String> = _currentNodeText

    /**
     * Completion is read straight from the shared expanded state, which advance toggles.
     */
    fun isCompleted(nodeId: String): Boolean {
        return sessionViewModel.isNodeExpanded(nodeId)
    }

    fun selectNode(index: Int) {
        val segments = sessionViewModel.visibleNodes.countVisibleItems(sessionViewModel.conditionMap)
        val conditionedPath = sessionViewModel.conditionedPath

        // Reads conditionedPath at index + 1, so index 0 gives the second element; an index past
        // the end leaves currentNode null.
        val node = conditionedPath.getOrNull(index + 1)
        currentNode = node?.let {
            NodeInfo(
                id = it.id,
                title = it.title,
                thumbnailUrl = it.resourceFiles?.main?.thumbnailUrl,
                duration = it.resourceFiles?.main?.duration?.toLong()
            )
        }

        // segment index and the position inside it, or (-1, -1) when out of range
        val (outerIndex, innerIndex) = run {
            // Example with segments [3, 2] and index 4: segment 0 covers 0..2 (4 < 3 fails,
            // globalIndex becomes 3), and segment 1 covers 3..4 (4 < 5), so the result is (1, 1);
            // index 5 falls through to (-1, -1).
            var globalIndex = 0
            segments.forEachIndexed { segmentIndex, visibilityCounter ->
                val countForOuterIndex = globalIndex + visibilityCounter
                if (index < countForOuterIndex) {
                    return@run Pair(segmentIndex, index - globalIndex)
                }
                globalIndex = countForOuterIndex
            }
            Pair(-1, -1)
        }

        // An out-of-range index keeps the previous selection published unchanged.
        if (outerIndex != -1 && innerIndex != -1) {
            segmentSelection = OGSessionProgressBarPresenter(
                segments = segments,
                currentPosition = outerIndex to innerIndex
            )
            _segmentSelection.value = segmentSelection
        }

        val (round, group) = findRowForIndex(index, sessionViewModel.visibleNodes) to findGroupAt(index, sessionViewModel.visibleNodes)
        // With group title "Warmup", round 2 and rounds 3 this gives "Warmup (2/3)"; if either
        // lookup fails, the label is cleared to an empty string.
        currentNodeText = if (round != -1 && group != null) {
            buildString {
                append(group.title)
                append(" (")
                append(round)
                append("/")
                append(group.rounds)
                append(")")
            }
        } else ""
        _currentNodeText.value = currentNodeText

        sessionViewModel.selectPathIndex(index)
    }

    fun advance() {
        // Does nothing when the shared model has no current node.
        sessionViewModel.currentNode?.let {
            sessionViewModel.toggleNodeExpanded(it)

            // if last, set end
            if (sessionViewModel.atEnd.value != true && sessionViewModel.conditionedPath.indexOf(it) == sessionViewModel.conditionedPath.indices.last) {
                sessionViewModel.mutableAtEnd.value = true
            }
        }
    }
}

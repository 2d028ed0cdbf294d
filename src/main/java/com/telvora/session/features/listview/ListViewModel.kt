package com.telvora.session.features.listview

import androidx.lifecycle.ViewModel
import com.telvora.session.viewmodel.SessionViewModel
import app.session.node.SessionNode
import app.session.timer.TimerControl
import app.session.timer.TimerInfo
import com.telvora.session.features.immersive_session.fragment.TimerButtonClickListener

class ListViewModel(
    val sessionViewModel: SessionViewModel
) : ViewModel() {
    val selectedNodes = mutableSetOf<String>()

    /** A row tapped: its node becomes the session's current node, which the player's pages show. */
    fun presentSessionNodeDetails(node: SessionNode) = selectNode(node)

    /** A timer row's pause/play: starts a timer that is idle or done, pauses a running one and resumes a paused one. */
    fun onTimerPausePlayClicked(timer: TimerControl) {
        TimerButtonClickListener(timer, TimerButtonClickListener.ACTION_PLAY_PAUSE).onClick(null)
    }

    /** The tick of the timer last started, paused or resumed from its row. */
    var timerProgress: TimerInfo? = null
        private set

    fun onTimerProgress(progress: TimerInfo?) {
        timerProgress = progress
    }

    /** A row's choose button: the node is chosen, or no longer chosen. */
    fun announceSelection(nodeId: String) {
        if (!selectedNodes.remove(nodeId)) selectedNodes.add(nodeId)
    }

    fun selectNode(node: SessionNode) {
        // A node outside the conditioned path gives index -1, which is passed on unchanged.
        val index = sessionViewModel.conditionedPath.indexOf(node)
        sessionViewModel.selectPathIndex(index)
    }
}

package com.telvora.session.features.activity_info

import androidx.lifecycle.Observer
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.session.features.immersive_session.ImmersiveSessionFragment
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel
import com.telvora.session.features.immersive_session.ResourceFileTypeSwitchMap
import com.telvora.session.features.immersive_session.fragment.TimerNodeFragment
import com.telvora.session.use_cases.TimerUseCase
import com.telvora.core.unit_system.UnitMeasurementSystem
import com.telvora.session.model.activity_log.ActivityLogGroup
import java.time.LocalDate
import java.time.ZoneId
import kotlin.jvm.internal.Ref
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.activities.SessionActivityIntents
import life.ongo.android.app.adapters.session_preview.EmptySessionPreview
import life.ongo.android.app.adapters.session_preview.SessionPreviewAdapter
import life.ongo.android.app.adapters.session_preview.SessionPreviewState
import life.ongo.android.app.fragments.library.SessionPreviewFragment
import life.ongo.android.app.utils.SingleEventLiveData
import ui.holders.MultiClickListener
import app.session.node.AudioSessionNode
import app.session.node.GuidedMeditationSessionNode
import app.session.node.SessionNode
import app.session.node.VideoSessionNode
import app.session.timer.TimerControl
import app.session.timer.TimerInfo

@Suppress("UNCHECKED_CAST")
class DispatchObserver(val owner: Any, val captured: Any, val kind: Int) : Observer<Any?> {
override fun onChanged(value: Any?) {
    when (kind) {
        0 -> {
val fragment = owner as SessionActivityInfoFragment
val viewModel = captured as ActivityInfoViewModel
val list = value as List<ActivityLogGroup>
val adapter = fragment.adapter
if (adapter != null) {
    adapter.items = list
    // Group the log entries by their local calendar day
    val map = LinkedHashMap<LocalDate, MutableList<ActivityLogGroup>>()
    for (element in list) {
        val date = element.date.atZone(ZoneId.systemDefault()).toLocalDate()
        var group = map[date]
        if (group == null) {
            group = mutableListOf()
            map[date] = group
        }
        group.add(element)
    }
    adapter.itemState = map
    adapter.notifyDataSetChanged()
}
if (fragment.adapter?.secondary == null) {
    val system = viewModel.sessionViewModel?.unitWeightSystemStr?.let {
        if (it == "lbs") UnitMeasurementSystem.Imperial
        else UnitMeasurementSystem.Metric
    } ?: UnitMeasurementSystem.Metric
    val unitAdapter = fragment.adapter
    if (unitAdapter != null) {
        unitAdapter.secondary = system
        unitAdapter.notifyDataSetChanged()
    }
}
        }
        1 -> {
val viewModel = owner as ImmersiveSessionViewModel
val fragment = captured as ImmersiveSessionFragment
val node = value as SessionNode?
val index = viewModel.sessionViewModel.conditionedPath.indexOf(node)
if (index > -1 && fragment.binding.tertiary.currentItem != index) {
    fragment.binding.tertiary.setCurrentItem(index, true)
}
val resourceFile = when (node) {
    is AudioSessionNode -> node.resourceFile
    is VideoSessionNode -> node.resourceFile
    is GuidedMeditationSessionNode -> node.resourceFile
    else -> null
}
val type = resourceFile?.type
if (type == null || ResourceFileTypeSwitchMap.mapping[type.ordinal] != 1 && ResourceFileTypeSwitchMap.mapping[type.ordinal] != 2) {
    fragment.binding.secondary.controlView.hide()
} else {
    fragment.binding.secondary.controlView.show()
    fragment.binding.secondary.controlView.setPlayer(viewModel.sessionViewModel.activePlayer)
}
fragment.binding.secondary.updatePreview(viewModel.currentNode)
        }
        2 -> {
val fragment = owner as TimerNodeFragment
val timer = captured as TimerControl
val info = value as TimerInfo
val state = info.state
when (state) {
    TimerUseCase.State.COMPLETED -> {
        val binding = fragment.binding
        binding.timerNodeText.text = com.telvora.session.features.immersive_session.fragment.TimerNodeFragment.Companion.formatDuration(timer, info)
        binding.timerNodePausePlay.setImageResource(R.drawable.ic_reload_white_24dp)
        fragment.immersiveSession?.advance()
    }
    TimerUseCase.State.PAUSED -> {
        val binding = fragment.binding
        binding.timerNodePausePlay.setImageResource(R.drawable.ic_reload_white_24dp)
        binding.timerNodeReset.visibility = android.view.View.VISIBLE
        binding.timerNodeNext.visibility = android.view.View.VISIBLE
    }
    TimerUseCase.State.RUNNING -> {
        val binding = fragment.binding
        binding.timerNodeText.text = com.telvora.session.features.immersive_session.fragment.TimerNodeFragment.Companion.formatDuration(timer, info)
        binding.timerNodePausePlay.visibility = android.view.View.VISIBLE
        binding.timerNodeReset.visibility = android.view.View.GONE
        binding.timerNodeNext.visibility = android.view.View.VISIBLE
        binding.timerNodePausePlay.setImageResource(R.drawable.ic_pause_white_24dp)
        binding.timerNodeCountdownMask.visibility = android.view.View.GONE
        binding.timerNodeGetReady.visibility = android.view.View.GONE
        binding.timerNodeCountdown.visibility = android.view.View.GONE
    }
    TimerUseCase.State.INITIATING -> {
        val countdown = (info.remainingMs / 1000).toString()
        val binding = fragment.binding
        binding.timerNodeText.text = com.telvora.session.features.immersive_session.fragment.TimerNodeFragment.Companion.formatDuration(timer, info)
        binding.timerNodeReset.visibility = android.view.View.GONE
        binding.timerNodeNext.visibility = android.view.View.GONE
        binding.timerNodePausePlay.visibility = android.view.View.VISIBLE
        binding.timerNodePausePlay.setImageResource(R.drawable.ic_pause_white_24dp)
        binding.timerNodeCountdownMask.visibility = android.view.View.VISIBLE
        binding.timerNodeGetReady.visibility = android.view.View.VISIBLE
        binding.timerNodeCountdown.visibility = android.view.View.VISIBLE
        binding.timerNodeCountdown.text = countdown
    }
    else -> { }
}
        }
        3 -> {
val fragment = owner as SessionPreviewFragment
val isResumeSession = captured as Ref.BooleanRef
val previewState = value as SessionPreviewState?
if (previewState != null) {
    if (previewState == EmptySessionPreview.EMPTY) {
        fragment.binding.sessionPreviewOfflineContainer.visibility = android.view.View.VISIBLE
        fragment.binding.recyclerView.adapter = null
        fragment.binding.sessionPreviewStartButton.visibility = android.view.View.GONE
        fragment.binding.sessionMarkAsCompletedButton.visibility = android.view.View.GONE
    } else {
        val isExpanded = previewState.isExpanded
        val labels = when (isExpanded) {
            true -> Pair(R.string.session_completed, R.string.session_restart)
            false -> Pair(R.string.session_mark_as_completed, R.string.start)
        }
        fragment.binding.sessionMarkAsCompletedButton.setText(labels.first)
        fragment.binding.sessionPreviewStartButton.setText(labels.second)
        val session = previewState.session
        if (session != null) {
            session.isPremium
            // A non-empty override that parses to false clears the premium flag
            session.isPremium = if (fragment.navArgs.premium.length > 0 && !fragment.navArgs.premium.toBoolean()) fragment.navArgs.premium.toBoolean() else session.isPremium
        }
        val previewAdapter = SessionPreviewAdapter(fragment.downloadManager, previewState, fragment.sessionPreviewVideoViewModel)
        fragment.adapter = previewAdapter
        previewAdapter.loadCallbacks = fragment
        if (isResumeSession.element) {
            val objectId = session?.objectId
            if (objectId != null) {
                val sessionFlag = fragment.navArgs.isExpert
                val intent = SessionActivityIntents.createSessionIntent(fragment.context, objectId, sessionFlag, false, true)
                fragment.startActivityForResult(intent, 1)
            }
            isResumeSession.element = false
        }
        fragment.binding.recyclerView.adapter = previewAdapter
        val startBinding = fragment.binding
        val listener = MultiClickListener(previewState, fragment, 10)
        startBinding.sessionPreviewStartButton.setOnClickListener(listener)
    }
}
        }
        else -> {
            val liveData = owner as SingleEventLiveData<Any?>
            val observer = captured as Observer<Any?>
            if (liveData.pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }
}
}

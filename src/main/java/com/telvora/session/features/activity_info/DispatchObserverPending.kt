package com.telvora.session.features.activity_info

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import com.telvora.session.features.immersive_session.ImmersiveSessionFragment
import com.telvora.session.features.immersive_session.ImmersiveSessionViewModel
import com.telvora.session.features.immersive_session.ResourceFileTypeSwitchMap
import com.telvora.session.features.immersive_session.fragment.TimerNodeFragment
import com.telvora.session.model.activity_log.ActivityLogGroup
import com.telvora.session.use_cases.TimerUseCase
import java.time.LocalDate
import java.time.ZoneId
import app.session.node.AudioSessionNode
import app.session.node.GuidedMeditationSessionNode
import app.session.node.SessionNode
import app.session.node.VideoSessionNode
import app.session.timer.TimerControl
import app.session.timer.TimerInfo

/**
 * The kinds of DispatchObserver whose screens are not in the build yet (the activity info log,
 * the immersive session's current node, the timer node's timer): moved here unchanged, each to go
 * back into DispatchObserver's when as its classes join the build.
 */
@Suppress("UNCHECKED_CAST")
class DispatchObserverPending(val owner: Any, val captured: Any, val kind: Int) : Observer<Any?> {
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
    adapter.state = map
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
    }
}
}

package com.telvora.session.features.activity_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvora.core.unit_system.UnitMeasurementSystem
import com.telvora.session.model.activity_log.ActivityLogGroup
import com.telvora.session.model.activity_log.ActivityType
import java.time.ZoneId
import rowbindings.ActivityHistoryRowBinding

/**
 * The sets logged on one day in the activity info's history, one row each: the time it was logged
 * and its reps, weight (stored in kg, shown in the member's unit) and RPE.
 */
class ActivityHistoryTimeAdapter(
    private val groups: List<*>,
    private val unitMeasurementSystem: UnitMeasurementSystem
) : RecyclerView.Adapter<ActivityHistoryTimeViewHolder>() {

    override fun getItemCount(): Int = groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ActivityHistoryTimeViewHolder(
        ActivityHistoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        unitMeasurementSystem
    )

    override fun onBindViewHolder(holder: ActivityHistoryTimeViewHolder, position: Int) {
        val group = groups[position] as ActivityLogGroup
        holder.binding.itemActivityHistoryRowTime.text =
            holder.timeFormatter.format(group.date.atZone(ZoneId.systemDefault()))
        holder.binding.itemActivityHistoryRowValues.text = group.logs.mapNotNull { log ->
            val value = log.value ?: return@mapNotNull null
            when (log.type) {
                ActivityType.REPS -> "${value.toInt()} reps"
                ActivityType.WEIGHT -> "%.1f %s".format(value * unitMeasurementSystem.weightConversion, unitMeasurementSystem.weightLabel)
                ActivityType.RPE -> "RPE ${value.toInt()}"
                else -> null
            }
        }.joinToString(" · ")
    }
}

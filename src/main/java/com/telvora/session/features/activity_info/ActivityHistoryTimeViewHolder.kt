package com.telvora.session.features.activity_info

import androidx.recyclerview.widget.RecyclerView

import com.telvora.core.unit_system.UnitMeasurementSystem

import java.time.format.DateTimeFormatter

class ActivityHistoryTimeViewHolder(
    val binding: rowbindings.ActivityHistoryRowBinding,
    val unitMeasurementSystem : UnitMeasurementSystem
): RecyclerView.ViewHolder(binding.root) {

    /**
     * hh is the 12-hour clock with no AM/PM field, so 21:30 shows as 09:30.
     */
    val timeFormatter= DateTimeFormatter.ofPattern("hh:mm")

}

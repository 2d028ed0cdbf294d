/*
 * Holds one time row inside a history date group: its row binding, the unit system used to show
 * the row's amounts, and a formatter for the row's time.
 */
package com.telvora.session.features.activity_info

import androidx.recyclerview.widget.RecyclerView

import com.telvora.core.unit_system.UnitMeasurementSystem

import java.time.format.DateTimeFormatter

class ActivityHistoryTimeViewHolder(
    val binding: rowbindings.ActivityHistoryRowBinding,
    val unitMeasurementSystem : UnitMeasurementSystem
): RecyclerView.ViewHolder(binding.root) {

    /**
     * HH is the 24-hour clock, so 21:30 shows as 21:30.
     */
    val timeFormatter= DateTimeFormatter.ofPattern("HH:mm")

}

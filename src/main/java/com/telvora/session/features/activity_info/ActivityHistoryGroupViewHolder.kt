/*
 * Holds one date-group row of the activity history: its binding, the unit system passed down to
 * the group's time rows, and the formatter for the date label.
 */
package com.telvora.session.features.activity_info

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import bindings.ChoiceItemBinding

import com.telvora.core.unit_system.UnitMeasurementSystem

import java.time.format.DateTimeFormatter

class ActivityHistoryGroupViewHolder(
    val binding : ChoiceItemBinding,
    val unitMeasurementSystem : UnitMeasurementSystem
) : RecyclerView.ViewHolder(binding.root as LinearLayoutCompat) {

    var enabled = true
    /**
     * E gives the short weekday name, MMMM the full month name, and d the day of month without a
     * leading zero.
     */
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("E, MMMM d")
    companion object {
        const val INITIAL_INDEX = 0
    }


}

package com.telvora.session.features.activity_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.k_2
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.ChoiceItemBinding
import app.ui.clicks.DispatchingClickListener
import app.session.model.Option
import widgets.TextViewTints
import com.telvora.core.unit_system.UnitMeasurementSystem
import java.time.LocalDate

/*
 * The kinds of ActivityInfoAdapter whose classes are not in the build yet: the activity history
 * grouped by date (the session player v2's activity info) and the single choices (the v2 list view),
 * moved here unchanged from ActivityInfoAdapter.kt (the home program carousel's kind is back there)
 * so its text checklist kind (the session player's checklists and choices) compiles. Each moves back
 * when its classes join; until then this file stays on left-out.txt.
 */
private class ActivityInfoAdapterPendingKinds(val viewType: Int) {
    var items: List<*>? = null
    var itemState: Any? = null
    var listener: Any? = null

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_ACTIVITY_HISTORY_GROUP->{
                val groupHolder = holder as ActivityHistoryGroupViewHolder
                val groupsByDate = itemState as Map<*, *>
                // Row order follows the map's key iteration order. A position past the last key,
                // or a non-date key, leaves the row unbound.
                val date = groupsByDate.keys.toList().getOrNull(position) as LocalDate?
                if (date != null) {
                    val groups = groupsByDate[date] as List<*>?
                    if (groups != null) {
                        // A new child adapter and layout manager are built on every bind, so a
                        // recycled row never keeps the previous date's entries.
                        val adapter = ActivityHistoryTimeAdapter(groups, groupHolder.unitMeasurementSystem)
                        val binding = groupHolder.binding
                        val dateView = binding.labelView as AppCompatTextView
                        dateView.text = groupHolder.dateFormatter.format(date)
                        TextViewTints.setDrawableTint(
                            dateView,
                            ColorStateList.valueOf(dateView.context.getColor(R.color.og_accent))
                        )
                        val collection = binding.listView as RecyclerView
                        collection.adapter = adapter
                        collection.layoutManager = LinearLayoutManager(collection.context)
                        dateView.setOnClickListener(DispatchingClickListener(groupHolder, binding, 3))
                    }
                }
            }
            TYPE_TYPE_CHOICE_ITEM -> {
                val choiceHolder = holder as com.telvora.session.features.listview.viewholder.CheckBoxViewHolder
                val option = items!![position] as Option
                // Option equality decides whether a row shows as checked.
                val selected = (listener as Set<*>).contains(option)
                val binding = choiceHolder.binding
                (binding.d as AppCompatCheckBox).text = option.title
                (binding.d as AppCompatCheckBox).isChecked = selected
                choiceHolder.itemView.setOnClickListener(DispatchingClickListener(this, option, 6))
            }
        }
    }

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (this.viewType) {
            TYPE_ACTIVITY_HISTORY_GROUP ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_activity_history_group, parent, false)
                // Tracks which lookup is in progress, so the exception names the first view absent
                // from the layout.
                var missingId = R.id.itemActivityHistoryGroupCollection
                val collection = k_2.v(R.id.itemActivityHistoryGroupCollection, view) as RecyclerView?
                if (collection != null) {
                    missingId = R.id.itemActivityHistoryGroupDate
                    val date = k_2.v(R.id.itemActivityHistoryGroupDate, view) as AppCompatTextView?
                    if (date != null) {
                        val binding = ChoiceItemBinding(view as LinearLayoutCompat, collection, date, 3)
                        return ActivityHistoryGroupViewHolder(
                            binding,
                            listener as UnitMeasurementSystem? ?: UnitMeasurementSystem.Metric
                        )
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            TYPE_TYPE_CHOICE_ITEM -> {
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_lv_choice, parent, false)
                if (itemView == null) {
                    throw NullPointerException("rootView")
                }
                // The layout's root must itself be the checkbox, or this cast throws.
                val box = itemView as AppCompatCheckBox
                val c = androidx.work.impl.model.c_2(
                    box,
                    box
                )
                com.telvora.session.features.listview.viewholder.CheckBoxViewHolder(c)
            }
            else -> null
        }
    }

    companion object {
        private const val TYPE_TYPE_CHOICE_ITEM = 1
        private const val TYPE_HOME_NOTICE_ITEM = 2
        private const val TYPE_ACTIVITY_HISTORY_GROUP =  0
    }
}

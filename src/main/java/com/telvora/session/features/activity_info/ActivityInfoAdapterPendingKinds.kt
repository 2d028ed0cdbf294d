package com.telvora.session.features.activity_info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import colors.ColorResolver
import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.k_2
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.ChoiceItemBinding
import app.ui.clicks.DispatchingClickListener
import fonts.FontResolver
import app.ui.databinding.IconTextItemBinding
import app.session.model.Option
import widgets.TextViewTints
import com.bumptech.glide.Glide
import com.telvora.core.unit_system.UnitMeasurementSystem
import java.time.LocalDate
import life.ongo.android.app.adapters.home.holder.HomeNoticeViewHolder
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarouselSession
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/*
 * The kinds of ActivityInfoAdapter whose classes are not in the build yet: the activity history
 * grouped by date (the session player v2's activity info), the single choices (the v2 list view)
 * and the home program carousel's sessions (home), moved here unchanged from ActivityInfoAdapter.kt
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
            TYPE_HOME_NOTICE_ITEM ->{
                val sessionHolder = holder as HomeNoticeViewHolder
                val sessions = items
                if (sessions != null) {
                    val session = sessions.getOrNull(position) as OGHomeCardProgramCarouselSession?
                    if (session != null) {
                        // A null itemState marks no session as selected, unless objectId is also
                        // null.
                        val isSelected = session.objectId == itemState as String?
                        val clickTarget = listener as String?
                        val fontRes = if (isSelected) R.font.scandia_medium else R.font.scandia_regular
                        val binding = sessionHolder.binding
                        val typeface = FontResolver.resolve(fontRes, binding.root.context)
                        val title = binding.homeProgramCarouselSessionTitle
                        title.typeface = typeface
                        title.text = session.title
                        val root = binding.root
                        val cover = binding.homeProgramCarouselSessionImage
                        Glide.with(root)
                            .load(session.coverUrl)
                            .placeholder(R.color.ogGray5)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .b()
                            .f()
                            .into(cover)
                        // Clips the image to the view's outline so corners follow its background
                        // shape.
                        cover.clipToOutline = true
                        cover.setColorFilter(ColorResolver.resolve(sessionHolder.itemView.context, R.color.black_25a))
                        binding.homeProgramCarouselSessionPlayIcon.visibility =
                            if (isSelected) View.VISIBLE else View.GONE
                        binding.homeProgramCarouselCompletedIcon.visibility =
                            if (!session.isCompleted) View.GONE else View.VISIBLE
                        root.setOnClickListener(DispatchingClickListener(clickTarget, session, 23))
                    }
                }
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
            TYPE_HOME_NOTICE_ITEM ->{
                val binding = DataBindingUtil.inflate<IconTextItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_home_program_carousel_session,
                    parent,
                    false
                )
                // Throws if data binding returns no binding for this layout.
                HomeNoticeViewHolder(binding!!)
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

/*
 * One RecyclerView adapter whose viewType is fixed by the constructor used, and that value picks
 * one of four row kinds for counting, creating and binding rows. The fields items, itemState and
 * listener are untyped, and their meaning depends on that kind. Each branch casts them back, so a
 * value of the wrong type for the kind fails at the cast. For history groups, itemState maps each
 * date to its groups, and every bound group row gets its own nested ActivityHistoryTimeAdapter.
 * The choice kind reads selection from a set in listener, the session kind compares ids with
 * itemState, and the checklist kind reads checked states from itemState.
 */
package com.telvora.session.features.activity_info

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ChoiceItemBinding
import app.activitylog.CheckBoxViewHolder
import app.activitylog.ItemCheckListener
import colors.ColorResolver
import androidx.core.graphics.ColorUtils
import androidx.databinding.DataBindingUtil
import app.ui.clicks.DispatchingClickListener
import androidx.core.content.res.ResourcesCompat
import home.cards.homeProgramCarouselCompletedIcon
import home.cards.homeProgramCarouselSessionImage
import home.cards.homeProgramCarouselSessionPlayIcon
import home.cards.homeProgramCarouselSessionTitle
import app.ui.databinding.IconTextItemBinding
import com.bumptech.glide.Glide
import life.ongo.android.app.adapters.home.holder.HomeNoticeViewHolder
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarouselSession
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.widget.CheckBox
import app.session.model.Option
import androidx.core.widget.TextViewCompat

import com.telvora.core.unit_system.UnitMeasurementSystem

import java.time.LocalDate


/**
 * Serves one of four lists, chosen by [viewType]: activity history grouped by date, single choices,
 * home program carousel sessions or a text checklist.
 */
class ActivityInfoAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction, and getItemCount, onCreateViewHolder and onBindViewHolder all branch
     * on it, so one instance never mixes row kinds; any value other than 0, 1 and 2 falls to the
     * checklist branches.
     */
    val viewType: Int
    /**
     * Row data for the choice, session and checklist kinds; the history kind counts and binds from
     * the map in itemState instead and never reads items.
     */
    var items: List<*>? = null
    // Per kind: groups by date, the choice observer, the selected session id or the checked states.
    var itemState: Any? = null
    // Per kind: the unit system, the selected options, the session click target or the check listener.
    var listener: Any? = null
    /** The history's rows for the activity shown: the date groups. */
    constructor() : this(TYPE_ACTIVITY_HISTORY_GROUP)

    /** The activity's info title and description, shown above its history by the info page. */
    var lastSelection: Pair<String?, String?> = null to null
        private set

    fun setLastSelection(selection: Pair<String?, String?>) {
        lastSelection = selection
    }

    /** The choice rows' selected options, kept in listener. */
    var secondaryOptions: MutableSet<*>
        get() = listener as MutableSet<*>
        set(value) { listener = value }

    /** The history's unit system, kept in listener. */
    var secondary: UnitMeasurementSystem?
        get() = listener as UnitMeasurementSystem?
        set(value) { listener = value }

    /** The text checklist's checked state of each row's text. */
    @Suppress("UNCHECKED_CAST")
    val state: MutableMap<Any?, Boolean>
        get() = itemState as MutableMap<Any?, Boolean>

    /**
     * These codes are private, so callers outside reach the session kind only by passing its raw
     * number to the Int constructor.
     */
    companion object {
        private const val TYPE_TEXT_CHECK_LIST_ITEM = 3
        private const val TYPE_TYPE_CHOICE_ITEM = 1
        private const val TYPE_HOME_NOTICE_ITEM = 2
        private const val TYPE_ACTIVITY_HISTORY_GROUP =  0
    }

    /**
     * Checklist kind: every text starts unchecked, so three strings give a map of three false
     * entries; duplicate strings collapse to one key and share one checked state, though each
     * still counts as its own row.
     */
    constructor(
            dataSet: List<String>,
            listener: ItemCheckListener
    ) {
        this.viewType = TYPE_TEXT_CHECK_LIST_ITEM
        this.items = dataSet
        this.listener = listener
        this.itemState = dataSet.associateWith { false }
    }

    /**
     * Choice kind: the observer goes into itemState and an empty mutable set into listener, so no
     * option starts selected and secondaryOptions can read or replace that set.
     */
    constructor(
            onChoiceSelectedObserver : (Any) -> Unit,
            options : List<Any>
    ) {
        this.viewType = TYPE_TYPE_CHOICE_ITEM
        this.items = options
        this.itemState = onChoiceSelectedObserver
        this.listener = mutableSetOf<Any>()
    }

    /**
     * For every kind but the session carousel, items and itemState start empty, so the casts and
     * !! in getItemCount succeed with zero rows; the session kind leaves both null, its count
     * treats null items as empty, and itemState stays null until a selected id is set.
     */
    constructor(viewType: Int) {
        this.viewType = viewType
        if (viewType != TYPE_HOME_NOTICE_ITEM) {
            this.items = emptyList<Any>()
            this.itemState = emptyMap<Any, Any>()
        }
    }

    /**
     * The history kind counts date keys, not time rows; the choice and checklist kinds use !!, so
     * null items make them throw, while the session kind treats null as no rows.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            TYPE_ACTIVITY_HISTORY_GROUP -> {
                (itemState as Map<*, *>).size
            }
            TYPE_TYPE_CHOICE_ITEM -> {
                items!!.size
            }
            TYPE_HOME_NOTICE_ITEM ->{
                items?.size ?: 0
            }
            else -> {
                items!!.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_ACTIVITY_HISTORY_GROUP->{
                val groupHolder = holder as ActivityHistoryGroupViewHolder
                val groupsByDate = itemState as Map<*, *>
                // Position indexes the keys in the order the map iterates them; a position past
                // the last key or a date with no group list skips all binding, so a recycled row
                // keeps what it showed before.
                val date = groupsByDate.keys.toList().getOrNull(position) as LocalDate?
                if (date != null) {
                    val groups = groupsByDate[date] as List<*>?
                    if (groups != null) {
                        // Every bind builds a fresh nested adapter and layout manager. The unit
                        // system is the one captured when the holder was created, so later changes
                        // to secondary reach only newly created holders.
                        val adapter = ActivityHistoryTimeAdapter(groups, groupHolder.unitMeasurementSystem)
                        val binding = groupHolder.binding
                        val dateView = binding.labelView as AppCompatTextView
                        dateView.text = groupHolder.dateFormatter.format(date)
                        TextViewCompat.setCompoundDrawableTintList(
                            dateView,
                            ColorStateList.valueOf(dateView.context.getColor(R.color.og_accent))
                        )
                        val collection = binding.listView as RecyclerView
                        collection.adapter = adapter
                        collection.layoutManager = LinearLayoutManager(collection.context)
                        // Only the date label is clickable; the dispatcher receives the holder and
                        // its binding, not the date.
                        dateView.setOnClickListener(DispatchingClickListener(groupHolder, binding, 3))
                    }
                }
            }
            TYPE_TYPE_CHOICE_ITEM -> {
                // This is the listview CheckBoxViewHolder created for the choice kind, not the
                // imported app.activitylog class that the checklist kind uses.
                val choiceHolder = holder as com.telvora.session.features.listview.viewholder.CheckBoxViewHolder
                val option = items!![position] as Option
                // Selection is membership in the set held in listener, so options that compare
                // equal show the same check mark; the click hands this adapter and the option to
                // the dispatcher and does not change the set here.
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
                        // The session is selected when its objectId equals the string held in
                        // itemState; the selected row gets the medium font and the play icon, and
                        // every other row gets the regular font with the icon gone.
                        val isSelected = session.objectId == itemState as String?
                        val clickTarget = listener as String?
                        val fontRes = if (isSelected) R.font.scandia_medium else R.font.scandia_regular
                        val binding = sessionHolder.binding
                        val typeface = ResourcesCompat.getFont(binding.root.context, fontRes)
                        val title = binding.homeProgramCarouselSessionTitle
                        title.typeface = typeface
                        title.text = session.title
                        val root = binding.root
                        val cover = binding.homeProgramCarouselSessionImage
                        // The same grey color resource shows while the cover loads and stays if
                        // loading fails; centerCrop fills the view and the cross-fade runs when
                        // the image arrives.
                        Glide.with(root)
                            .load(session.coverUrl)
                            .placeholder(R.color.ogGray5)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .centerCrop()
                            .error(R.color.ogGray5)
                            .into(cover)
                        // clipToOutline trims the image to the view's outline, and the color
                        // filter is applied to every cover whether or not its session is selected.
                        cover.clipToOutline = true
                        cover.setColorFilter(ColorResolver.resolve(sessionHolder.itemView.context, R.color.black_25a))
                        binding.homeProgramCarouselSessionPlayIcon.visibility =
                            if (isSelected) View.VISIBLE else View.GONE
                        binding.homeProgramCarouselCompletedIcon.visibility =
                            if (!session.isCompleted) View.GONE else View.VISIBLE
                        // The string in listener becomes the click target, passed along with the
                        // tapped session; a null listener passes null.
                        root.setOnClickListener(DispatchingClickListener(clickTarget, session, 23))
                    }
                }
            }
            else -> {
                val checkHolder = holder as CheckBoxViewHolder
                val text = items!![position] as String
                // The checked state is looked up by the row's text, and a text with no entry shows
                // as unchecked; no click listener is set here because onCreateViewHolder wires one
                // when the holder is made.
                val checked = (itemState as Map<*, *>)[text] as Boolean?
                checkHolder.checkBox.isChecked = checked ?: false
                checkHolder.checkBox.text = text
            }
        }
    }

    /**
     * The viewType argument is not consulted; the branch comes from this.viewType, so every holder
     * matches the adapter's single kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            TYPE_ACTIVITY_HISTORY_GROUP ->{
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_activity_history_group, parent, false)
                // missingId tracks the child looked up last, so the exception names the first one
                // the layout lacks: the collection if it is absent, otherwise the date label.
                var missingId = R.id.itemActivityHistoryGroupCollection
                val collection = ViewBindings.findChildViewById<View>(view, R.id.itemActivityHistoryGroupCollection) as RecyclerView?
                if (collection != null) {
                    missingId = R.id.itemActivityHistoryGroupDate
                    val date = ViewBindings.findChildViewById<View>(view, R.id.itemActivityHistoryGroupDate) as AppCompatTextView?
                    if (date != null) {
                        val binding = ChoiceItemBinding(view as LinearLayoutCompat, collection, date, 3)
                        // With no UnitMeasurementSystem in listener, the group rows fall back to
                        // Metric.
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
                // The layout's root must itself be an AppCompatCheckBox, and it fills both binding
                // slots as the root and as the box.
                val box = itemView as AppCompatCheckBox
                val c = bindings.ItemLvChoiceBinding(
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
                HomeNoticeViewHolder(binding!!)
            }
            else -> {
                val itemView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_session_text_checklist_item, parent, false)
                // listener must hold an ItemCheckListener here or the cast throws; the holder is
                // then set as the check box's own click listener.
                val holder = CheckBoxViewHolder(
                    itemView as CheckBox,
                    listener as ItemCheckListener
                )
                val checkBox = holder.checkBox
                checkBox.setOnClickListener(holder)
                val context = parent.context
                // The colors are resolved from the parent's context each time a holder is created;
                // when the two contrast ratios are equal, the strict comparison below picks white.
                val background = ColorResolver.resolve(context, R.color.colorPrimary)
                val light = ColorResolver.resolve(context, R.color.white)
                val dark = ColorResolver.resolve(context, R.color.ogGray6)
                // Use whichever text colour contrasts more with the primary colour.
                checkBox.setTextColor(
                    if (ColorUtils.calculateContrast(light, background) < ColorUtils.calculateContrast(dark, background)) dark else light
                )
                holder
            }
        }
    }
}

/*
 * Feeds a RecyclerView that shows a program preview: first a fixed block of header slots, then one
 * row per pack section. The visibility of the header slots comes from presenter.headerVisibility.
 * getItemViewType maps each position to a ProgramPreviewPresenterType value, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder sends each holder to a bind
 * method for its type. Every bind method reads the presenter at bind time, so rows change only
 * after the adapter is notified. Most bind methods choose text or tint colors by their contrast
 * against the primary color, and pack rows each get their own nested session adapter.
 */
package program.preview

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import app.decor.SpacingItemDecoration
import app.listeners.LayoutListener
import app.ui.databinding.ViewHeaderProgramPreviewBinding
import app.ui.databinding.ExpandableTextBinding
import app.ui.databinding.ItemListBinding
import app.ui.databinding.ListSectionBinding
import app.ui.databinding.ThreeImageBinding
import app.ui.databinding.TextAndRecyclerBinding
import app.ui.lists.LibraryContentAdapter
import androidx.core.graphics.ColorUtils
import home.cards.HomeCardTagAdapter
import life.ongo.android.app.OGApplication
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.adapters.program_preview.ProgramPreviewPresenterType
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType
import life.ongo.android.app.fragments.library.LoadCallbacks
import life.ongo.android.app.globals.OGFeatureFlags
import ui.holders.BaseViewHolder
import ui.holders.CompletionsHolder
import ui.holders.DescriptionExpandListener
import ui.holders.FragmentHolder
import ui.holders.MediaHolder
import ui.holders.MultiClickListener
import ui.holders.NavClickListener
import ui.holders.PackHolder
import ui.holders.ProgramClickListener
import ui.holders.ProgramTrackHolder
import ui.holders.SessionHolder
import util.DimensionUtils

/**
 * Draws all of its data from presenter. canAccessPacks is only passed on to each
 * PackSessionsAdapter built in bindPackRow.
 */
class ProgramPreviewAdapter(val presenter: ProgramPreviewState, val canAccessPacks: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The listener is read only when an ACTION holder is created. It must be set before that row
     * is first created, and a later change does not reach holders that already exist.
     */
    var fragmentListener: LoadCallbacks? = null

    /**
     * Hidden header slots still count, so positions stay stable. For example, 5 header flags and 3
     * pack sections give 8 items whatever the flags hold.
     */
    override fun getItemCount() = presenter.headerVisibility.size + presenter.packSections().size

    /**
     * A position inside the header range whose flag is true maps by its index to a fixed type.
     * Every other position is treated as a pack index after the header offset is subtracted.
     */
    override fun getItemViewType(position: Int): Int {
        val headerOffset = presenter.headerVisibility.size
        val realPosition = position - headerOffset
        return if (position in presenter.headerVisibility.indices && presenter.headerVisibility[position])  {
            when(position) {
                0 -> ProgramPreviewPresenterType.HEADER
                1 -> ProgramPreviewPresenterType.LIST
                2 -> ProgramPreviewPresenterType.LAST_COMPLETED
                3 -> ProgramPreviewPresenterType.DESCRIPTION
                4 -> ProgramPreviewPresenterType.ACTION
                else -> ProgramPreviewPresenterType.EMPTY
            }
        } else {
            // A hidden header slot gives a negative realPosition, so getOrNull returns null. With
            // 5 header flags, position 2 hidden gives -3, while position 6 gives pack 1. A pack
            // with null or zero sessions becomes EMPTY. A null lookup returns the session-preview
            // EMPTY value directly and skips the trailing .value.
            presenter.packSections().getOrNull(realPosition)?.let {
                if ((it.sessions?.count() ?: 0) > 0) ProgramPreviewPresenterType.PROGRAM_PACK else ProgramPreviewPresenterType.EMPTY
            } ?: return SessionPreviewPresenterType.EMPTY.value
        }.value
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast throws ClassCastException for any holder that is not a BaseViewHolder. It also
        // smart-casts holder, so holder and hw refer to the same object in the branches below.
        val hw = holder as BaseViewHolder
        // The type is computed again from the position rather than taken from holder.itemViewType.
        // Types outside the six handled here bind nothing.
        when (ProgramPreviewPresenterType.fromInt(getItemViewType(position))) {
            ProgramPreviewPresenterType.HEADER -> {
                bindHeader(holder)
            }
            ProgramPreviewPresenterType.LAST_COMPLETED -> {
                bindCompletions(hw)
            }
            ProgramPreviewPresenterType.LIST -> {
                bindList(hw)
            }
            ProgramPreviewPresenterType.DESCRIPTION -> {
                bindDescription(holder)
            }
            ProgramPreviewPresenterType.ACTION -> {
                bindAction(holder)
            }
            ProgramPreviewPresenterType.PROGRAM_PACK -> {
                bindPackRow(hw, position)
            }
            else -> Unit
        }
    }

    /**
     * Binds only when the holder is a ProgramTrackHolder and presenter.track is non-null.
     * Otherwise the views keep whatever they showed from an earlier bind.
     */
    private fun bindHeader(holder: BaseViewHolder) = when (holder) {
        is ProgramTrackHolder -> {
            presenter.track?.let { program ->
                val binding = holder.binding
                val root = binding.root
                val context = root.context

                // A null cover image URL is still passed to Glide, and the call chain stays the
                // same in that case.
                Glide.with(holder.itemView.context).load(program.coverImage?.imageUrl).centerCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().into(binding.viewHeaderProgramPreviewImage)

                // The foreground drawable is set again on every bind, on top of the loaded cover
                // image.
                val imageFg = ContextCompat.getDrawable(context, R.drawable.fg_session_preview_catalog_card)
                binding.viewHeaderProgramPreviewImage.foreground = imageFg

                // text color with the higher contrast against the primary color
                val colorPrimary = context.getColor(R.color.colorPrimary)
                val textColorA = ContextCompat.getColor(context, R.color.white)
                val textColorB = ContextCompat.getColor(context, R.color.ogGray6)
                // The strict less-than means a tie keeps white.
                val contrast = if (ColorUtils.calculateContrast(textColorA, colorPrimary) < ColorUtils.calculateContrast(textColorB, colorPrimary)) textColorB else textColorA

                binding.viewHeaderProgramPreviewPremium.apply {
                    visibility = if (program.isPremium == true) View.VISIBLE else View.GONE
                }

                binding.titleView.apply {
                    text = program.title
                    setTextColor(contrast)
                    visibility = if (!program.coverImageHideOverlays) View.VISIBLE else View.GONE
                }

                binding.durationText.apply {
                    // Single sessions show the first session's time. For example, estimatedTime 12
                    // gives "12 min", while 0, a missing session or a missing time gives "Single".
                    // Any other type shows a count, so sessionCount 4 gives "4 sessions" and 0
                    // gives "Program".
                    text = if (program.type == "og.go-session") program.findSessionAtIndex(0)?.estimatedTime?.let {
                        if (it > 0) "$it min" else "Single"
                    } ?: "Single"
                    else {
                        if (program.sessionCount > 0) "${program.sessionCount} sessions" else "Program"
                    }
                    setTextColor(contrast)
                    visibility = if (!program.coverImageHideOverlays) View.VISIBLE else View.GONE
                }

                binding.viewHeaderProgramPreviewSessionCountLabel.apply {
                    setTextColor(contrast)
                }

                binding.typeIcon.apply {
                    visibility = if (program.type == "og.program") View.VISIBLE else View.GONE
                    setColorFilter(contrast)
                }

                val total = program.sessionCount
                // Duplicate entries collapse through toSet, so completions [a, a, b] count as 2. A
                // null list counts as 0.
                val completed = (presenter.completedSessions?.toSet()?.size ?: 0)
                val totalTextColorA = ContextCompat.getColor(context, R.color.white)
                val totalTextColorB = ContextCompat.getColor(context, R.color.ogGray6)
                val totalTextColor = if (ColorUtils.calculateContrast(totalTextColorA, colorPrimary) < ColorUtils.calculateContrast(totalTextColorB, colorPrimary)) totalTextColorB else totalTextColorA
                val completedTextColor = ContextCompat.getColor(context, R.color.colorPrimaryAccent)

                // The completion counter and its label are shown only when the flags report
                // completion, and stay hidden when flags is null. Their text is still set below
                // either way.
                val showCounting = presenter.flags?.isCompleted ?: false

                binding.run {
                    viewHeaderProgramPreviewSessionCountLabel.visibility = if (showCounting) View.VISIBLE else View.GONE
                    viewHeaderProgramPreviewTotalSession.visibility = if (showCounting) View.VISIBLE else View.GONE
                }
                // With 3 of 10 done, this shows "3 / 10" with "3" in the accent color. With 0 of 0
                // the range is empty, so the next branch shows "0". If completed exceeds total,
                // the next branch shows the total.
                if (completed in 0..<total) {
                    val completedSpan = SpannableString(completed.toString())
                    completedSpan.setSpan(
                        ForegroundColorSpan(completedTextColor),
                        0,
                        completedSpan.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    val totalSpan = SpannableString(" / $total")
                    totalSpan.setSpan(
                        ForegroundColorSpan(totalTextColor),
                        0,
                        totalSpan.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.viewHeaderProgramPreviewTotalSession.text = completedSpan
                    binding.viewHeaderProgramPreviewTotalSession.append(totalSpan)
                    binding.viewHeaderProgramPreviewSessionCountLabel.setText(R.string.program_preview_total_session_completed)
                } else if (completed >= total) {
                    val completedSpan = SpannableString(total.toString())
                    completedSpan.setSpan(
                        ForegroundColorSpan(completedTextColor),
                        0,
                        completedSpan.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    binding.viewHeaderProgramPreviewTotalSession.text = completedSpan
                    binding.viewHeaderProgramPreviewSessionCountLabel.setText(R.string.program_preview_total_session_completed)
                }

                // The start and details buttons share one listener class and differ only in the
                // index argument, 0 or 1.
                binding.startButton.apply {
                    setOnClickListener(
                        ProgramClickListener(
                            holder,
                            program,
                            0
                        )
                    )
                }
                binding.detailsButton.apply {
                    setOnClickListener(
                        ProgramClickListener(
                            holder,
                            program,
                            1
                        )
                    )
                }
            }

            // Makes each branch of the when expression evaluate to Unit.
            Unit
        }
        else -> Unit
    }

    /**
     * Runs only for a CompletionsHolder. Each bind replaces the horizontal list's layout manager
     * and adapter.
     */
    private fun bindCompletions(holder: BaseViewHolder) = when (holder) {
        is CompletionsHolder -> {
            // let runs even when triggers is null, so a null value reaches the views as an empty
            // list.
            presenter.triggers.let { completions ->
                val context = holder.itemView.context
                val colorPrimary = context.getColor(R.color.colorPrimary)
                val textColorA = context.getColor(R.color.white)
                val textColorB = context.getColor(R.color.ogGray6)
                val contrast = if (ColorUtils.calculateContrast(textColorA, colorPrimary) < ColorUtils.calculateContrast(textColorB, colorPrimary)) textColorB else textColorA
                holder.binding.titleView.apply {
                    setTextColor(contrast)
                    // The title is hidden when the list is null or empty, so an empty row shows no
                    // heading.
                    visibility = if (!completions.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                holder.binding.listView.apply {
                    setHasFixedSize(false)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // A null list becomes an empty list, because the adapter needs a non-null
                    // collection. The second argument is passed as given.
                    adapter = LibraryContentAdapter(
                        completions ?: listOf(),
                        1
                    )
                    // Holders are recycled and bound again and again, so the guard stops the 8dp
                    // spacing from being added once more on each bind.
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            SpacingItemDecoration(
                                DimensionUtils.dpToPx(8, context),
                                0
                            )
                        )
                    }
                }
                Unit
            }
        }
        else -> Unit
    }

    /**
     * Runs only for a MediaHolder. A null presenter.tags leaves the row exactly as it was.
     */
    private fun bindList(holder: BaseViewHolder) = when (holder) {
        is MediaHolder -> {
            presenter.tags?.let { tags ->
                val context = holder.itemView.context
                val colorPrimary = context.getColor(R.color.colorPrimary)
                val textColorA = context.getColor(R.color.white)
                val textColorB = context.getColor(R.color.ogGray6)
                val contrast = if (ColorUtils.calculateContrast(textColorA, colorPrimary) < ColorUtils.calculateContrast(textColorB, colorPrimary)) textColorB else textColorA
                holder.binding.titleText.apply {
                    setText(R.string.program_preview_focused_on)
                    setTextColor(contrast)
                }
                // A new tag adapter is built on each bind. It is filled and notified before it is
                // attached, so it already holds the tags when the list first lays out.
                val adapter = HomeCardTagAdapter().apply {
                    bgColor = context.getColor(R.color.colorPrimary)
                    this.tags = tags
                    notifyDataSetChanged()
                }
                holder.binding.itemRecycler.apply {
                    setHasFixedSize(false)
                    layoutManager =
                        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    this.adapter = adapter
                    // Same guard as in bindCompletions, so repeated binds do not stack spacing.
                    if (itemDecorationCount < 1) {
                        addItemDecoration(
                            SpacingItemDecoration(
                                holder.binding.root.context.resources.getDimensionPixelSize(
                                    R.dimen.tiny_margin
                                ), 0
                            )
                        )
                    }
                }
            }
            Unit
        }
        else -> Unit
    }

    /**
     * Runs only for a SessionHolder and needs a non-null track. The description's expand state is
     * driven by the listeners attached below.
     */
    private fun bindDescription(holder: BaseViewHolder) = when (holder) {
        is SessionHolder -> {
            presenter.track?.let { program ->
                holder.binding.root.context.let { context ->
                    val colorPrimary = context.getColor(R.color.colorPrimary)
                    val textColorA = ContextCompat.getColor(context, R.color.white)
                    val textColorB = ContextCompat.getColor(context, R.color.ogGray6)
                    val contrast = if (ColorUtils.calculateContrast(textColorA, colorPrimary) < ColorUtils.calculateContrast(textColorB, colorPrimary)) textColorB else textColorA
                    holder.binding.subtitleText.setTextColor(contrast)
                    holder.binding.descriptionText.apply {
                        setTextColor(contrast)
                        text = program.description
                        // A new global-layout listener is registered on the view tree each time
                        // the row binds.
                        viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(holder, 3))
                        // An expand listener is also added on every bind, so a recycled holder can
                        // collect several of them.
                        addOnExpandListener(DescriptionExpandListener(holder, context))
                    }
                    holder.binding.titleText.apply {
                        setTextColor(contrast)
                        // Tapping the title toggles the description, which gives a second way to
                        // expand or collapse it.
                        setOnClickListener {
                            holder.binding.descriptionText.let { text ->
                                text.toggle()
                            }
                        }
                    }
                }
            }
            Unit
        }
        else -> Unit
    }

    /**
     * Runs only for a FragmentHolder. It fetches its dependencies from the application component
     * on every bind.
     */
    private fun bindAction(holder: BaseViewHolder) = when (holder) {
        is FragmentHolder -> {
            val component = OGApplication.ogComponent
            // The cast throws ClassCastException if the provider returns anything other than a
            // DevCycleClient. The client is stored on the holder and used below to read the
            // feature flags.
            holder.dvcClient = component.appStateProvider.get() as DevCycleClient
            val sessionPreviewViewModel = component.createMainViewModel()
            holder.binding.root.context.let { context ->

                val textColorA = context.getColor(R.color.black_10a)
                val textColorB = context.getColor(R.color.white_10a)
                val colorPrimary = context.getColor(R.color.colorPrimary)
                // Picks the translucent black or white whose contrast against the primary color is
                // higher. A tie keeps black.
                val contrast = if (ColorUtils.calculateContrast(textColorA, colorPrimary) < ColorUtils.calculateContrast(textColorB, colorPrimary)) textColorB else textColorA

                // The when matches the chosen color itself. Black gives a black background tint
                // with greyscale icons, and white gives a white background tint with white icons.
                val colors = when (contrast) {
                    textColorA -> Pair(context.getColorStateList(R.color.black_10a), context.getColorStateList(R.color.og_greyscale_2))
                    else -> Pair(context.getColorStateList(R.color.white_10a), context.getColorStateList(R.color.white))
                }

                val star = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_star_24)
                val starColor = ContextCompat.getColor(holder.binding.root.context, R.color.og_primary_action)
                val starBorder = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.ic_star_border_24)
                val starBorderColor = ContextCompat.getColor(holder.binding.root.context, R.color.white)

                holder.binding.run {
                    ctaPreload.imageTintList = colors.second
                    ctaBookMark.imageTintList = colors.second
                    ctaShare.imageTintList = colors.second
                    ctaPreload.backgroundTintList = colors.first
                    ctaBookMark.backgroundTintList = colors.first
                    ctaShare.backgroundTintList = colors.first
                    ctaPreload.visibility = View.GONE
                    ctaBookMark.visibility = View.VISIBLE

                    if (presenter.isFavorite) {
                        ctaBookMark.setImageDrawable(star)
                        // If the star resource fails to load, the tint falls back to the drawable
                        // the button currently shows.
                        DrawableCompat.setTint(
                            star ?: ctaBookMark.drawable,
                            starColor
                        )
                    } else {
                        ctaBookMark.setImageDrawable(starBorder)
                        DrawableCompat.setTint(
                            starBorder ?: ctaBookMark.drawable,
                            starBorderColor
                        )
                    }

                    // Both flags default to false, so the share and bookmark buttons stay hidden
                    // when a flag has no value.
                    ctaShare.visibility = if (holder.dvcClient.variable(OGFeatureFlags.EXTERNAL_SHARE.id, false).value) View.VISIBLE else View.GONE

                    // Share and bookmark use one listener class and differ only in the index, 0 or
                    // 1.
                    ctaShare.setOnClickListener(NavClickListener(holder, 0))

                    ctaBookMark.visibility = if (holder.dvcClient.variable(OGFeatureFlags.FAVORITES.id, false).value) View.VISIBLE else View.GONE

                    ctaBookMark.setOnClickListener(
                        NavClickListener(
                            holder,
                            1
                        )
                    )
                }
            }
            Unit
        }
        else -> Unit
    }

    /**
     * Runs only for a PackHolder. It maps the adapter position back to a pack index the same way
     * getItemViewType does.
     */
    private fun bindPackRow(holder: BaseViewHolder, position: Int) = when (holder) {
        is PackHolder -> {
            // Both sessions and completions must be non-null. If either is null, the row keeps its
            // earlier content.
            presenter.packSections().getOrNull(position - presenter.headerVisibility.size)?.let { pack ->
                pack.sessions?.let { sessions ->
                    pack.programSessionCompletions?.let { pc ->
                        holder.binding.run {
                            title.text = pack.name
                            val context = root.context
                            val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary_90a)
                            // The background is read from expanded before the line below sets it
                            // to true. A pack's first bind therefore gets a transparent container,
                            // and later binds get the 90a primary color.
                            val bgColor = if (!pack.expanded) Color.TRANSPARENT else colorPrimary
                            container.setBackgroundColor(bgColor)
                            list.setHasFixedSize(true)
                            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.VERTICAL, false)
                            // A new nested adapter is made on each bind. It receives the program's
                            // premium flag, which may be null, together with canAccessPacks.
                            list.adapter = PackSessionsAdapter(sessions, pc, presenter.track?.isPremium, canAccessPacks)
                            pack.expanded = true
                            // bindPack is handed the pack after its expanded flag has been set.
                            holder.bindPack(pack)
                            val colorPrimary90A = ContextCompat.getColor(
                                context,
                                R.color.colorPrimary
                            )
                            val textColorA = ContextCompat.getColor(context, R.color.white)
                            val textColorB = ContextCompat.getColor(context, R.color.ogGray6)
                            // Same contrast choice as the header, white or gray, with white
                            // winning a tie.
                            val bestText = if (ColorUtils.calculateContrast(textColorA, colorPrimary90A) < ColorUtils.calculateContrast(textColorB, colorPrimary90A)) textColorB else textColorA
                            title.setTextColor(bestText)
                            // The click listener is tied to this pack object and holder, with
                            // index 0.
                            container.setOnClickListener(
                                MultiClickListener(
                                    pack,
                                    holder,
                                    0
                                )
                            )
                        }
                    }
                }
            }
            Unit
        }
        else -> Unit
    }

    /**
     * Each recognised type gets its own layout and holder class. Holders created here are the ones
     * the bind methods match on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        return when (ProgramPreviewPresenterType.fromInt(viewType)) {

            ProgramPreviewPresenterType.HEADER -> {
                // The non-null assertion throws if the inflate call returns null.
                val binding = DataBindingUtil.inflate<ViewHeaderProgramPreviewBinding>(inflater, R.layout.view_program_preview_header, parent, false)!!
                ProgramTrackHolder(binding)
            }
            ProgramPreviewPresenterType.LAST_COMPLETED -> {
                val binding = DataBindingUtil.inflate<TextAndRecyclerBinding>(inflater, R.layout.view_program_track_completions, parent, false)!!
                CompletionsHolder(binding)
            }
            ProgramPreviewPresenterType.LIST -> {
                val binding = DataBindingUtil.inflate<ItemListBinding>(inflater, R.layout.view_program_preview_list, parent, false)!!
                MediaHolder(binding)
            }
            ProgramPreviewPresenterType.DESCRIPTION -> {
                val binding = DataBindingUtil.inflate<ExpandableTextBinding>(inflater, R.layout.view_program_preview_description, parent, false)!!
                SessionHolder(binding)
            }
            ProgramPreviewPresenterType.ACTION -> {
                val binding =
                    DataBindingUtil.inflate<ThreeImageBinding>(inflater, R.layout.view_program_session_action, parent, false)!!
                // Takes fragmentListener as it is right now. The holder keeps that reference.
                FragmentHolder(binding, fragmentListener)
            }
            ProgramPreviewPresenterType.PROGRAM_PACK -> {
                val binding =
                    DataBindingUtil.inflate<ListSectionBinding>(inflater, R.layout.view_program_preview_pack, parent, false)!!
                PackHolder(binding)
            }
            else -> {
                // Unknown types, including EMPTY, get a bare View inside a BaseViewHolder, so
                // onBindViewHolder's cast still succeeds.
                return BaseViewHolder(View(context))
            }
        }
    }
}

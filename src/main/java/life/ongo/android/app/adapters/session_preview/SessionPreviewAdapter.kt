/*
 * Shows a preview of one session in a RecyclerView, built from a SessionPreviewState. The first
 * positions are one fixed slot per entry of the state's visibility list (header card, two tag
 * lists, description, action buttons, info items and plan header), and each later position shows
 * one graph plan entry as a set header or a plan element. getItemViewType derives a row's kind
 * from its position, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * it from the state. Text colours are picked by contrast against colorPrimary. The plan header
 * loads its download status in a coroutine kept per holder in planHeaderJobs, which rebinding,
 * recycling and detaching cancel.
 */
package life.ongo.android.app.adapters.session_preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.CatalogCardBinding
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.decor.SpacingItemDecoration
import util.DimensionUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.adapters.profile.holder.ProfileRouteClickListener
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.ACTION
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.DESCRIPTION
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.ELEMENT_INFO
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.EMPTY
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.HEADER
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.LIST
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.SESSION_PLAN_ELEMENT
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.SESSION_PLAN_HEADER
import life.ongo.android.app.adapters.session_preview.SessionPreviewPresenterType.SESSION_SET_HEADER
import life.ongo.android.app.adapters.session_preview.holder.SessionActionClickListener
import life.ongo.android.app.adapters.session_preview.holder.SessionActionViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionDescriptionViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionEmptyViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionInfoViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionPreviewBaseViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionPreviewMediaHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionPreviewTextHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionVideoViewHolder
import life.ongo.android.app.downloads.DownloadManager
import life.ongo.android.app.fragments.library.LoadCallbacks
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.UnitConversionUtil
import life.ongo.android.app.viewmodels.PlayerViewModel
import life.ongo.android.app.adapters.session_preview.holder.SessionPreviewPlanHeaderViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionItemClickListener
import life.ongo.android.app.models.api.session.OGSession
import ui.holders.MultiClickListener
import app.ui.lists.LibraryContentAdapter
import home.cards.HomeCardTagAdapter
import xe.ImageTransformation as ThumbnailTransformation

/**
 * The presenter is the only data source: the item count, view types and every bind read it
 * directly. It is fixed for the adapter's life, but its var flags, such as isSelected, take effect
 * on the next bind.
 */
class SessionPreviewAdapter(
    val downloadManager: DownloadManager,
    val presenter: SessionPreviewState,
    val videoViewModel: PlayerViewModel,
) : RecyclerView.Adapter<SessionPreviewBaseViewHolder>() {

    /**
     * This is read only when an ACTION holder is created, and that holder keeps the value it was
     * given. It must therefore be set before that row is first created.
     */
    var loadCallbacks: LoadCallbacks? = null

    /**
     * Maps each plan header holder to its running status job, so a rebind or recycle can cancel
     * the old job before it writes into a holder that now shows other data.
     */
    private val planHeaderJobs = HashMap<SessionPreviewBaseViewHolder, Job>()


    /**
     * The count always includes every fixed slot, hidden ones too (they become EMPTY rows), plus
     * one row per graph plan entry. For example, 7 slots and 3 plan entries give 10 items.
     */
    override fun getItemCount(): Int = presenter.visibility.size + presenter.sessionStats.graphPlan.size


    override fun getItemViewType(position: Int): Int {
        val visibility = presenter.visibility
        // This is the graph plan index for positions past the fixed slots. For a fixed slot it is
        // negative.
        val idx = position - visibility.size
        val result = when {
            // A fixed slot whose flag is true maps by its position. A hidden slot falls through to
            // the else branch, where its negative idx makes getOrNull return null, so it becomes
            // EMPTY. Example: with no description, position 3 has a false flag, idx is 3 − 7 = −4,
            // and the row is EMPTY.
            position in visibility.indices && visibility[position] ->
                when (position) {
                    0 -> HEADER
                    1, 2 -> LIST
                    3 -> DESCRIPTION
                    4 -> ACTION
                    5 -> ELEMENT_INFO
                    6 -> SESSION_PLAN_HEADER
                    else -> EMPTY
                }

            else -> when (presenter.sessionStats.graphPlan.getOrNull(idx)) {
                null -> EMPTY
                else -> when {
                    // An entry with an element is shown as a plan element even if it also has a
                    // set. An entry with neither is EMPTY.
                    presenter.sessionStats.graphPlan.getOrNull(idx)?.element != null -> SESSION_PLAN_ELEMENT
                    presenter.sessionStats.graphPlan.getOrNull(idx)?.set != null -> SESSION_SET_HEADER
                    else -> EMPTY
                }
            }
        }
        // The view type is the enum's int value, which onCreateViewHolder and onBindViewHolder
        // turn back into the enum.
        return result.value
    }

    override fun onBindViewHolder(holder: SessionPreviewBaseViewHolder, position: Int) {
        // The kind is derived again from the position. Each branch safe-casts the holder and
        // returns without binding when the cast fails or the data it needs is null.
        when (SessionPreviewTypeLookup.fromValue(getItemViewType(position))) {
            HEADER -> {
                val view = holder as? SessionEmptyViewHolder ?: return
                // header
                val session = presenter.session ?: return
                // Both session and isSingle must be non-null, or the header card is left
                // untouched.
                val isSingle = presenter.isSingle ?: return
                // Builds a local catalog item so the card can be filled like a catalog entry. The
                // title becomes "" when null, and the type is Program only when session.type
                // equals "og.program" exactly.
                val catalogItem = OGCatalogItem()
                catalogItem.title = session.title ?: ""
                catalogItem.durationMinutes = session.estimatedTime
                catalogItem.coverUrl = session.coverImage?.imageUrl
                catalogItem.type =
                    if ("og.program" == session.type) OGCatalogItemType.Program else OGCatalogItemType.Single
                catalogItem.isPremium = session.isPremium
                catalogItem.trackTitle = session.trackTitle

                val cardBinding = view.binding

                Glide.with(view.itemView.context).load(catalogItem.coverUrl).centerCrop()
                    .into(cardBinding.catalogCardImage as ImageView)
                val cardContext = (cardBinding.root as ConstraintLayout).context
                // 8 dp converted to pixels. The badge margins and label paddings below are
                // multiples of it.
                val spacing = DimensionUtils.dpToPx(8, cardContext)
                val bookmark = cardBinding.catalogCardBookmark as ImageView
                // The card's own bookmark is always hidden here.
                bookmark.visibility = View.GONE
                val premiumBadge = cardBinding.catalogCardPremiumBadge as TextView
                val params = premiumBadge.layoutParams as ViewGroup.MarginLayoutParams
                // Offsets the badge 16 dp (2 × 8 dp) from the card's start and top edges.
                // Assigning layoutParams back makes the view apply the new margins.
                params.marginStart = spacing * 2
                params.topMargin = spacing * 2
                premiumBadge.layoutParams = params
                // The track label is filled and made clickable only for sessions that are not
                // single.
                if (!isSingle) {
                    val track = cardBinding.catalogCardTrackTitleLabel as TextView
                    track.setTextWithDrawableRes(
                        catalogItem.trackTitle,
                        2131231396,
                        16,
                        R.color.white
                    )
                    track.setOnClickListener(
                        ProfileRouteClickListener(
                            presenter.sessionId,
                            1
                        )
                    )
                }


                val title = cardBinding.catalogCardTitleLabel as TextView
                title.setPadding(spacing, 0, spacing, 0)
                val subtitle = cardBinding.catalogCardSubtitleLabel as TextView
                subtitle.setPadding(spacing, 0, spacing, 0)
                val timeTagLabel = cardBinding.catalogCardTimeTagLabel as TextView
                timeTagLabel.setPadding(spacing, 0, spacing, 0)

                val imageView = cardBinding.catalogCardImage as ImageView
                // The overlay foreground and the title are both tied to coverImageHideOverlays:
                // when overlays are hidden, the image has no foreground and the title is gone.
                imageView.foreground = if (!catalogItem.coverImageHideOverlays) {
                    val foreground =
                        ContextCompat.getDrawable(cardContext, R.drawable.catalog_card_fg)
                    foreground
                } else {
                    null
                }

                title.text = catalogItem.title
                title.visibility = if (!catalogItem.coverImageHideOverlays) View.VISIBLE else View.GONE

                // "<minutes> min - first tag, other tags"
                val stringBuilder = StringBuilder("${catalogItem.durationMinutes} min")
                val tags = catalogItem.tags
                if (!tags.isNullOrEmpty()) {
                    val names = tags.map { it.name }
                    if (names.isNotEmpty()) {
                        // A null first name adds no " - " part, and later null names are skipped.
                        // Example: names [null, "Calm"] give "20 min, Calm".
                        names.firstOrNull()?.let { stringBuilder.append(" - $it") }
                        if (tags.size > 1) {
                            names.subList(1, names.size).forEach {
                                it?.let {
                                    stringBuilder.append(", $it")
                                }
                            }
                        }
                    }
                }
                timeTagLabel.text = stringBuilder
                // The time label is hidden when the duration is 0.
                timeTagLabel.visibility = if (catalogItem.durationMinutes != 0) View.VISIBLE else View.GONE

                // A null login state counts as logged out, so a premium session then shows the
                // badge.
                premiumBadge.visibility = if (catalogItem.isPremium && !(AuthUtil.loggedInState.value ?: false)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                val colorPrimary = ContextCompat.getColor(cardContext, R.color.colorPrimary)
                var white = ContextCompat.getColor(cardContext, R.color.white)
                val ogGray6 = ContextCompat.getColor(cardContext, R.color.ogGray6)

                val ratioWhite = ColorUtils.calculateContrast(white, colorPrimary)
                val ratioOgGrey6 = ColorUtils.calculateContrast(ogGray6, colorPrimary)

                // Uses whichever of white and ogGray6 contrasts more with colorPrimary. A tie
                // keeps white.
                if (ratioWhite < ratioOgGrey6) white = ogGray6

                title.setTextColor(white)
                timeTagLabel.setTextColor(white)

                return
            }

            LIST -> {
                val view = holder as? SessionDescriptionViewHolder ?: return
                // Slot 1 lists the state's elements and slot 2 its session plan. A null list
                // leaves the row unbound.
                val list = when (position) {
                    1 -> presenter.elements
                    2 -> presenter.sessionPlan
                    else -> null
                } ?: return
                val context = holder.itemView.context
                // A local holder class, used only so the three colours can be destructured below.
                data class Colors(val primary: Int, val contrast: Int, val gray: Int)

                val colors = context.run {
                    val primary = getColor(R.color.colorPrimary)
                    val white = getColor(R.color.white)
                    val gray = getColor(R.color.ogGray6)
                    /**
                     * The same contrast rule as the header: gray only when it beats white against
                     * colorPrimary.
                     */
                    val contrast = if (ColorUtils.calculateContrast(white, primary) <
                        ColorUtils.calculateContrast(gray, primary)
                    ) gray else white
                    Colors(primary, contrast, gray)
                }
                val (primary, contrast, gray) = colors

                @StringRes
                val titleId = when (position) {
                    1 -> R.string.session_preview_what_you_need
                    2 -> R.string.session_preview_focused_on
                    else -> return
                }

                view.binding.apply {
                    title.setText(titleId)
                    title.setTextColor(contrast)
                    // Each bind creates a new tag adapter, with colorPrimary as the tag
                    // background.
                    val adapter = HomeCardTagAdapter().apply {
                        this.bgColor = context.getColor(R.color.colorPrimary)
                        tags = list
                    }
                    recyclerView.setHasFixedSize(false)
                    recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                    recyclerView.adapter = adapter
                    // The inner RecyclerView survives rebinds, so the spacing decoration is added
                    // only once. Without this check, the gaps would grow with every bind.
                    if (recyclerView.itemDecorationCount < 1) {
                        recyclerView.addItemDecoration(SpacingItemDecoration(root.context.resources.getDimensionPixelSize(R.dimen.tiny_margin), LinearLayoutManager.HORIZONTAL))
                    }
                }
            }

            DESCRIPTION -> {
                val view = holder as? SessionInfoViewHolder ?: return
                // A null description leaves the row unbound. The contrast pick here uses the
                // translucent white_80a instead of white.
                val description = presenter.description ?: return
                val colors = holder.itemView.context.run {
                    val primary = getColor(R.color.colorPrimary)
                    val white = getColor(R.color.white_80a)
                    val gray = getColor(R.color.ogGray6)
                    val contrast = if (ColorUtils.calculateContrast(white, primary) <
                        ColorUtils.calculateContrast(gray, primary)
                    ) gray else white
                    Pair(primary, contrast)
                }

                val (primary, contrast) = colors
                val holderBinding = view.binding
                holderBinding.contentView.setTextColor(contrast)
                val icon = holderBinding.toggleIcon
                val content = holderBinding.contentView
                content.setTextColor(contrast)
                content.text = description
                // A tap anywhere on the row goes to a MultiClickListener built from the text view,
                // the toggle icon and 1.
                holderBinding.root.setOnClickListener(MultiClickListener(content, icon, 1))
                return

            }

            ACTION -> {
                val view = holder as? SessionActionViewHolder ?: return
                // The DevCycle client is fetched on every bind and stored on the holder before the
                // feature flag reads below use it.
                view.dvcClient = OGApplication.ogComponent.appStateProvider.get() as DevCycleClient
                val bindings = view.binding
                val (backgroundTint, iconTint) = with(holder.itemView.context) {
                    val backgroundDark = getColor(R.color.black_10a)
                    val backgroundLight = getColor(R.color.white_10a)
                    val primary = getColor(R.color.colorPrimary)
                    // Takes the translucent light background when it contrasts more with
                    // colorPrimary than the dark one does, and the dark one otherwise, including
                    // on a tie. The dark background gets og_greyscale_2 icons and the light one
                    // gets white icons.
                    val background = if (ColorUtils.calculateContrast(backgroundDark, primary) <
                        ColorUtils.calculateContrast(backgroundLight, primary)
                    ) {
                        backgroundLight
                    } else {
                        backgroundDark
                    }
                    when (background) {
                        backgroundDark -> Pair(
                            getColorStateList(R.color.black_10a),
                            getColorStateList(R.color.og_greyscale_2),
                        )

                        else -> Pair(
                            getColorStateList(R.color.white_10a),
                            getColorStateList(R.color.white),
                        )
                    }
                }
                bindings.ctaPreload.imageTintList = iconTint
                bindings.ctaBookMark.imageTintList = iconTint
                bindings.ctaShare.imageTintList = iconTint

                bindings.ctaPreload.backgroundTintList = backgroundTint
                bindings.ctaBookMark.backgroundTintList = backgroundTint
                bindings.ctaShare.backgroundTintList = backgroundTint


                // The preload button is always hidden.
                bindings.ctaPreload.visibility = View.GONE


                val root = bindings.root
                val selectedIcon = ContextCompat.getDrawable(root.context, 2131231116)
                val selectedIconTint = ContextCompat.getColor(root.context, R.color.og_primary_action)
                val unselectedIcon = ContextCompat.getDrawable(root.context, 2131231115)
                val unselectedIconTint = ContextCompat.getColor(root.context, R.color.og_greyscale_2)

                // presenter.isSelected picks the icon and tint. If a drawable lookup returns null,
                // the tint falls back to the button's current drawable.
                if (presenter.isSelected) {
                    bindings.ctaBookMark.setImageDrawable(selectedIcon)

                    DrawableCompat
                        .setTint(selectedIcon ?: bindings.ctaBookMark.drawable, selectedIconTint)
                } else {
                    bindings.ctaBookMark.setImageDrawable(unselectedIcon)

                    DrawableCompat
                        .setTint(unselectedIcon ?: bindings.ctaBookMark.drawable, unselectedIconTint)
                }


                // Each flag defaults to false, so share and bookmark stay hidden when their flag
                // is off or not set.
                val externalShareEnabled =
                    view.dvcClient.variable(OGFeatureFlags.EXTERNAL_SHARE.id, false).value

                bindings.ctaShare.visibility = if (externalShareEnabled)
                    View.VISIBLE
                else View.GONE

                // The share button passes action 0 and the bookmark button action 1.
                // SessionActionClickListener maps these to the holder listener's onSuccess and
                // onFailure.
                bindings.ctaShare.setOnClickListener(
                    SessionActionClickListener(
                        view,
                        0
                    )
                )

                val favorite =
                    view.dvcClient.variable(OGFeatureFlags.FAVORITES.id, false).value
                bindings.ctaBookMark.visibility = if (!favorite) View.GONE else View.VISIBLE
                bindings.ctaBookMark.setOnClickListener(
                    SessionActionClickListener(
                        view,
                        1
                    )
                )
            }


            ELEMENT_INFO -> {
                val holder = holder as? SessionPreviewMediaHolder ?: return
                // Nothing is bound without infoItems. The title colour uses the same white_80a and
                // ogGray6 contrast rule as the description.
                val itemList = presenter.infoItems ?: return

                val context = holder.itemView.context
                val colors = context.run {
                    val primary = getColor(R.color.colorPrimary)
                    val white = getColor(R.color.white_80a)
                    val gray = getColor(R.color.ogGray6)
                    if (ColorUtils.calculateContrast(white, primary) <
                        ColorUtils.calculateContrast(gray, primary)
                    ) gray else white
                }

                holder.binding.titleText.setTextColor(colors)
                val adapter = LibraryContentAdapter(itemList, 2)

                holder.binding.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                    setAdapter(adapter)
                    // Guarded like the list rows, so the spacing decoration is added only once per
                    // holder.
                    if (itemDecorationCount < 1) {
                        addItemDecoration(SpacingItemDecoration(holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.very_small_margin), LinearLayoutManager.HORIZONTAL))
                    }
                }
                return
            }

            SESSION_PLAN_HEADER -> {
                // The safe cast does not return on failure. The job still runs, but it then only
                // looks up the download.
                val downloadHolder = holder as? SessionPreviewPlanHeaderViewHolder
                val session = presenter.session ?: return
                val isSingle = presenter.isSingle ?: return
                // Any earlier job for this holder is cancelled first, so a slower older lookup
                // cannot overwrite the newer one. The new job runs on the main dispatcher in a
                // fresh scope, and this map is the only thing that cancels it.
                planHeaderJobs.remove(holder)?.cancel()
                planHeaderJobs[holder] = CoroutineScope(Dispatchers.Main).launch {
                    bindSessionDownload(session, downloadHolder, isSingle)
                }
            }


            SESSION_SET_HEADER -> {
                // The graph plan index is the position minus the number of fixed slots. An entry
                // without a set leaves the row unbound.
                val element =
                    presenter.sessionStats.graphPlan.getOrNull(position - presenter.visibility.size)?.set
                        ?: return
                val holder = holder as? SessionPreviewTextHolder ?: return
                val context = holder.itemView.context
                val (textColor, iconTextColor, background) = context.run {
                    val primary = getColor(R.color.colorPrimary)
                    val white = getColor(R.color.white)
                    val gray = getColor(R.color.ogGray6)
                    val accent = getColor(R.color.colorPrimaryAccent)

                    val textColor =
                        if (ColorUtils.calculateContrast(white, primary) <
                            ColorUtils.calculateContrast(gray, primary)
                        ) gray else white
                    // The icon and round count use white when the text is gray, and the accent
                    // colour when the text is white.
                    val iconTextColor =
                        if (textColor != white) white else accent

                    // The container gets the translucent variant that matches the chosen text
                    // colour.
                    val background = getColor(if (textColor == white) R.color.white_10a else R.color.ogGray6_10a)
                    Triple(textColor, iconTextColor, background)
                }

                val b = holder.binding
                b.container.setBackgroundColor(background)
                val text = b.statusText
                text.setTextColor(textColor)
                val rounds = b.labelText
                rounds.setTextColor(iconTextColor)
                b.iconImage.setColorFilter(iconTextColor)

                text.text = element.title
                rounds.text = element.rounds.toString()


            }

            SESSION_PLAN_ELEMENT -> {
                // Like set headers, an entry without an element leaves the row unbound.
                val element =
                    presenter.sessionStats.graphPlan.getOrNull(position - presenter.visibility.size)?.element
                        ?: return
                val holder = holder as? SessionVideoViewHolder ?: return

                val context = holder.itemView.context

                val (textColor, iconTextColor, background) = context.run {
                    val primary = getColor(R.color.colorPrimary)
                    val white = getColor(R.color.white)
                    val gray = getColor(R.color.ogGray6)
                    val accent = getColor(R.color.colorPrimaryAccent)

                    val textColor =
                        if (ColorUtils.calculateContrast(white, primary) <
                            ColorUtils.calculateContrast(gray, primary)
                        ) gray else white
                    val iconTextColor =
                        if (textColor != white) white else accent

                    val background = getColor(if (textColor == white) R.color.white_10a else R.color.ogGray6_10a)
                    Triple(textColor, iconTextColor, background)
                }
                val b = holder.binding
                b.root.setBackgroundColor(background)
                val text = b.subtitleText

                text.setTextColor(textColor)
                val detailText = b.titleText

                detailText.setTextColor(iconTextColor)

                val container = b.container
                // Clips the container's children to its outline.
                container.clipToOutline = true

                // A non-blank thumbnail is loaded twice: once through the thumbnail transformation
                // into endIcon, and once with a cross-fade into startIcon. Clearing the filter and
                // padding undoes the placeholder styling that a reused holder may still carry.
                val imageUrl = element.resourceFile?.thumbnailUrl
                val icon = b.startIcon
                (
                        when {
                            !imageUrl.isNullOrBlank() -> {
                                icon.setColorFilter(null)
                                icon.setPadding(0, 0, 0, 0)
                                Glide.with(context).load(imageUrl)
                                    .transform(ThumbnailTransformation())
                                    .into(b.endIcon)
                                Glide.with(context).load(imageUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                            }

                            else -> {
                                // placeholder icon by element type
                                val iconRes = when (element.type) {
                                    "og.stopwatch", "og.activity", "og.countdown", "og.counter" -> 2131231168
                                    "og.audio", "og.guided-meditation" -> 2131231169
                                    "og.photo" -> 2131231172
                                    "og.video" -> 2131231178
                                    "og.user-input.yes-no", "og.user-input.multiple-choice", "og.user-input.checklist" -> 2131231177
                                    "og.run-tracking" -> 2131231176
                                    else -> 2131231170
                                }
                                // The placeholder path picks an icon by element type, tints it
                                // with the accent colour, pads it 16 dp and fits it centred. Both
                                // branches build a Glide request, and the trailing into(icon)
                                // starts it.
                                icon.setColorFilter(context.getColor(R.color.colorPrimaryAccent))
                                val padding = DimensionUtils.dpToPx(16, context)
                                icon.setPadding(padding, padding, padding, padding)

                                Glide.with(context)
                                    .load(iconRes)
                                    .fitCenter()
                            }
                        }
                )
                    .into(icon)

                text.text = element.title

                val details = ArrayList<String>()
                // The plan entry's duration defaults to −1.0 when missing, so it is skipped. It is
                // multiplied by 1000 and truncated to a Long before formatting; 42.5 becomes
                // 42500.
                val resourceDuration = presenter.sessionStats.graphPlan.getOrNull(position - presenter.visibility.size)?.duration ?: -1.0
                if (resourceDuration > 0.0) {
                    details.add(UnitConversionUtil.formatDuration((resourceDuration * 1000).toLong()))
                }
                // The content duration defaults to 0.0 and is skipped the same way. Both durations
                // can appear together.
                val contentDuration = element.content?.duration ?: 0.0
                if (contentDuration > 0.0) {
                    details.add(UnitConversionUtil.formatDuration((contentDuration * 1000).toLong()))
                }
                // A null metrics list adds nothing. Enabled weight adds the uppercased unit label
                // for the current unit system, enabled rpe and repetitions add their default
                // values, and disabled or other metric types are skipped.
                for (metric in element.captureMetrics ?: emptyList()) {
                    val label = when (metric.type) {
                        "weight" -> if (metric.enabled) {
                            UnitConversionUtil.weightUnitLabel(UnitConversionUtil.currentSystem).uppercase(Locale.ROOT)
                        } else continue

                        "rpe" -> if (metric.enabled) "RPE ${metric.defaultValue}" else continue
                        "repetitions" -> if (metric.enabled) "REPS ${metric.defaultValue}" else continue
                        else -> continue
                    }
                    details.add(label)
                }

                // Example: no durations, with rpe default 7 and repetitions default 10 enabled,
                // gives "RPE 7 / REPS 10". An empty list gives "" and hides the label.
                val detail = details.joinToString(" / ")
                detailText.visibility = if (detail.isNotBlank()) View.VISIBLE else View.GONE
                detailText.text = detail

                // A tap on the container goes to a MultiClickListener built from the element, this
                // holder and 2.
                container.setOnClickListener(MultiClickListener(element, holder, 2))
            }

            else -> Unit
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SessionPreviewBaseViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)
        val result = when (SessionPreviewTypeLookup.fromValue(viewType)) {
            HEADER -> {
                // The card is inflated without a parent, so it has no layout params. It gets
                // full-width, wrap-height RecyclerView params here, and its image is set to a 16:9
                // ratio.
                val binding = CatalogCardBinding.inflate(layoutInflater)
                SessionEmptyViewHolder(binding).also {
                    val lp = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    (it.binding.root as ConstraintLayout).layoutParams = lp
                    ((it.binding.catalogCardImage as ImageView).layoutParams as? ConstraintLayout.LayoutParams)
                        ?.dimensionRatio = "16:9"
                }
            }

            // The other rows are inflated against the parent without attaching, so the parent's
            // layout params apply.
            LIST ->
                SessionDescriptionViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_session_preview_list,
                        parent,
                        false
                    )
                )

            DESCRIPTION ->
                SessionInfoViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_session_preview_description,
                        parent,
                        false
                    )
                )

            // The holder keeps loadCallbacks as it is now. A later change to the field reaches
            // only holders created afterwards.
            ACTION ->
                SessionActionViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_program_session_action,
                        parent,
                        false
                    ),
                    loadCallbacks,
                )

            ELEMENT_INFO -> {
                SessionPreviewMediaHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_session_preview_expectations,
                        parent,
                        false
                    )
                )
            }

            // The download manager is passed in so the holder can queue downloads itself.
            SESSION_PLAN_HEADER ->
                SessionPreviewPlanHeaderViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_session_preview_plan_header,
                        parent,
                        false
                    ),
                    downloadManager,
                )

            SESSION_SET_HEADER ->
                SessionPreviewTextHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_session_preview_set_header,
                        parent,
                        false
                    ),
                )

            // Plan element holders carry the player view model given to this adapter.
            SESSION_PLAN_ELEMENT -> {
                SessionVideoViewHolder(
                    DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.view_session_preview_plan_element,
                        parent,
                        false
                    ),
                    videoViewModel,
                )
            }

            else -> SessionPreviewBaseViewHolder(View(context))
        }

        // EMPTY and any other kind get a bare View, so hidden slots show as rows with no content.
        return result

    }

    override fun onViewRecycled(holder: SessionPreviewBaseViewHolder) {
        // Cancels the holder's status job before RecyclerView hands the holder to other data.
        planHeaderJobs.remove(holder)?.cancel()
        super.onViewRecycled(holder)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancels and forgets every status job once the adapter leaves its RecyclerView, so none
        // of them outlives the list.
        planHeaderJobs.values.forEach { it.cancel() }
        planHeaderJobs.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Looks up the download record by the session's objectId first, even when holder is null. Only
     * with a holder does it colour the title (white_80a or ogGray6, whichever contrasts more with
     * colorPrimary), attach one click listener to both icon and label, and show the download
     * state.
     */
    private suspend fun bindSessionDownload(
        session: OGSession,
        holder: SessionPreviewPlanHeaderViewHolder?,
        isSingle: Boolean
    ) {
        val download =
            downloadManager.findById(session.objectId)
        holder?.apply {
            val context = itemView.context
            val primaryColor = context.getColor(R.color.colorPrimary)
            val white80a = context.getColor(R.color.white_80a)
            val ogGray6 = context.getColor(R.color.ogGray6)
            val ratioDarker = ColorUtils.calculateContrast(white80a, primaryColor)
            val ratioLighter = ColorUtils.calculateContrast(ogGray6, primaryColor)
            val textcolor = if (ratioDarker < ratioLighter) ogGray6 else white80a

            binding.title.setTextColor(textcolor)

            SessionItemClickListener(this, session, isSingle).let {
                binding.icon.setOnClickListener(it)
                binding.label.setOnClickListener(it)
            }

            bindDownloadState(download)
        }
    }
}

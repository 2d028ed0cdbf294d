/*
 * Feeds a paged catalog list into a RecyclerView as three kinds of row: a search header with a tag
 * selector, a horizontal collection strip with a see-all button, and a catalog card. The card is
 * either a compact card holder or a full title card. getItemViewType picks the row kind,
 * onCreateViewHolder builds the matching holder and onBindViewHolder fills it, so all three must
 * agree on the numbers 1, 2 and 3. While hasSearchHeader is set, position 0 is the header and
 * every other position maps to type 0, which gets an empty view. Holders receive
 * itemActionListener when they are created, so it has to be assigned before rows are inflated to
 * reach them.
 */
package app.ui.lists

import androidx.core.content.ContextCompat
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.CatalogCardBinding
import androidx.paging.PagedListAdapter
import life.ongo.android.app.extensions.setLabel
import com.bumptech.glide.Glide
import app.decor.SpacingItemDecoration
import androidx.core.graphics.drawable.DrawableCompat
import util.DimensionUtils
import util.toStableId
import views.CatalogTagCollectionBinding
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.community.holder.CommunityItemDiffCallback
import life.ongo.android.app.adapters.library.holder.CatalogCardViewHolder
import life.ongo.android.app.adapters.library.holder.CatalogItemClickListener
import life.ongo.android.app.adapters.library.holder.ItemListViewHolder
import life.ongo.android.app.adapters.library.holder.LibraryBaseViewHolder
import life.ongo.android.app.adapters.library.holder.LibraryCardClickListener
import life.ongo.android.app.adapters.library.holder.LibraryHolderMarker
import life.ongo.android.app.adapters.library.holder.LibrarySearchViewHolder
import life.ongo.android.app.adapters.library.holder.TitleViewHolder
import life.ongo.android.app.fragments.library.ResultCallback
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import java.util.Locale
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class LibraryCatalogAdapter(
    private val clearSearchListener: ResultCallback,
    private val compactCards: Boolean
) : PagedListAdapter<LibraryCatalogItem, LibraryBaseViewHolder>(itemDiffCallback) {

    companion object {
        /**
         * PagedListAdapter uses this callback to decide which rows changed between page lists; the
         * cast to the LibraryCatalogItem callback type is not checked by the compiler.
         */
        private val itemDiffCallback = CommunityItemDiffCallback(2) as DiffUtil.ItemCallback<LibraryCatalogItem>
    }

    /**
     * When true, getItemViewType reports position 0 as the search header and every other position
     * as type 0, ignoring each row's own viewType. Changing it does not notify the adapter by
     * itself.
     */
    var hasSearchHeader = false

    /**
     * Passed to each holder as it is created in onCreateViewHolder; holders made earlier keep the
     * value they were given.
     */
    var itemActionListener: LibraryHolderMarker? = null

    /**
     * Maps the row's object id through toStableId. Rows whose item or object id is missing, and
     * positions the paged list has not loaded yet, yield -1.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item?.item?.objectId?.toStableId() ?: -1L
    }

    /**
     * Example: with hasSearchHeader true, positions 0, 1 and 2 give 1, 0 and 0. With it false, a
     * row with viewType 3 gives 3 and an unloaded position gives 0.
     */
    override fun getItemViewType(position: Int): Int =
        when {
            hasSearchHeader && position == 0 -> 1
            hasSearchHeader -> 0
            else -> getItem(position)?.viewType ?: 0
        }

    /**
     * Re-queries the view type instead of reading it from the holder, so the cast in each branch
     * must match what onCreateViewHolder built for that type. With a mismatched holder the as?
     * cast yields null and the row is left unbound.
     */
    override fun onBindViewHolder(holder: LibraryBaseViewHolder, position: Int) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            1 -> (holder as? LibrarySearchViewHolder)?.let {
                // A fresh adapter over the view model's current tracks is built on every bind; an
                // empty list is used when no tracks are loaded.
                val adapter = LibraryContentAdapter(it.libraryViewModel.tracks.value ?: emptyList(), 0)
                with(it.binding) {
                    val spacing =
                        root.context.resources.getDimensionPixelSize(R.dimen.very_small_margin)

                    tagSelectorRecyclerView.apply {
                        setHasFixedSize(true)
                        this.adapter = adapter
                        // Decoration and scroll listener are added only on the first bind. Holders
                        // are recycled, and adding them again would stack the spacing and register
                        // the paging helper twice.
                        if (itemDecorationCount < 1) {
                            addItemDecoration(SpacingItemDecoration(spacing, 0))
                            addOnScrollListener(it.pagingHelper)
                        }
                        layoutManager = it.layoutManager
                        val page = it.libraryViewModel.page
                        // The view model's page value is used directly as the adapter position to
                        // scroll to; 0 leaves the list where it is.
                        if (page > 0) {
                            scrollToPosition(page)
                        }
                    }

                    // A null search result counts as not found. The state panel shows only when a
                    // search found results and hasNoFilters() is false.
                    val showSearchState =
                        (it.libraryViewModel.catalogRepository.isSearchFound.value ?: false)
                                && !it.libraryViewModel.hasNoFilters()

                    searchStateLayout.visibility = if (showSearchState) View.VISIBLE else View.GONE
                    // With the panel shown, the header fills the parent's height; otherwise it
                    // shrinks to its content.
                    root.layoutParams.height = if (showSearchState) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    // Set on each bind, replacing the previous listener, and forwards clicks to
                    // the holder's clearSearchListener.
                    clearSearchButton.setOnClickListener(
                        View.OnClickListener { _ -> it.clearSearchListener.onComplete() }
                    )
                }
            }
            // Collection rows are filled only when both the row and its item are non-null;
            // otherwise the holder keeps whatever it showed before.
            2 -> if (item != null && item.item != null) {
                (holder as? ItemListViewHolder)?.let {
                    // The view model is fetched from the provider on every bind and stored on the
                    // holder.
                    it.libraryViewModel = OGApplication.ogComponent.libraryProvider.get()
                    val binding = it.binding
                    // A null items list becomes an empty strip.
                    val adapter = CatalogCollectionAdapter(item.item.items.orEmpty(), it.listener)
                    val spacing = (binding.layout as LinearLayout).context.resources.getDimensionPixelSize(
                        R.dimen.very_small_margin
                    )

                    (binding.title as TextView).text = item.item.title

                    (binding.recyclerView as RecyclerView).apply {
                        setHasFixedSize(true)
                        this.adapter = adapter
                        // Same guard as the header, so spacing is added once per recycled list.
                        if (itemDecorationCount < 1) {
                            addItemDecoration(SpacingItemDecoration(spacing, 0))
                        }
                        // A horizontal, non-reversed layout makes the collection scroll sideways
                        // inside the vertical catalog.
                        layoutManager = LinearLayoutManager(
                            (binding.layout as LinearLayout).context,
                            RecyclerView.HORIZONTAL,
                            false
                        )
                    }

                    (binding.seeAllButton as TextView).setOnClickListener(
                        CollectionSeeAllClickListener(item.item, it)
                    )
                }
            }
            3 -> if (item != null && item.item != null) {
                // compactCards selects the holder type here and in onCreateViewHolder. Both read
                // the same constructor value, so they stay in step for the adapter's lifetime.
                if (compactCards) {
                    (holder as? CatalogCardViewHolder)?.bind(item.item, false)
                } else {
                    (holder as? TitleViewHolder)?.let {
                        it.libraryViewModel = OGApplication.ogComponent.libraryProvider.get()
                        val binding = it.binding
                        // Each full card is 80 dp tall and full width. New params are made on
                        // every bind, so a margin set for one position does not follow a recycled
                        // holder.
                        val imageHeight = DimensionUtils.dpToPx(80, binding.root.context)
                        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight)

                        binding.root.layoutParams = layoutParams
                        binding.imageLayout.setClipToOutline(true)
                        binding.cardFilterPremiumBadge.visibility =
                            if (item.item.isPremium) View.VISIBLE else View.GONE

                        binding.root.apply {
                            // The gray color shows until the cover loads, then cross-fades in,
                            // center-cropped into the image view.
                            Glide.with(this)
                                .load(item.item.coverUrl)
                                .placeholder(R.color.ogGray3)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .centerCrop()
                                .skipMemoryCache(false)
                                .into(binding.image)
                        }

                        // Both drawables are fetched from fixed resource ids on every bind, and
                        // each is tinted with its own color below.
                        val checkedDrawable = ContextCompat.getDrawable(binding.root.context, 2131231116)
                        val checkedDrawableColor = ContextCompat.getColor(
                            binding.root.context,
                            R.color.og_primary_action
                        )
                        val unCheckedDrawable = ContextCompat.getDrawable(binding.root.context, 2131231115)
                        val unCheckedDrawableColor = ContextCompat.getColor(
                            binding.root.context,
                            R.color.og_greyscale_2
                        )

                        binding.bookmarkIcon.apply {
                            // Shown only when the view model's flag is exactly true; a null value
                            // hides the icon.
                            visibility = if (it.libraryViewModel.isShowBookmarks.value == true) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            // The tint goes on the drawable just set. If the lookup returned null,
                            // the image view's current drawable is tinted instead.
                            if (item.item.isFavorite) {
                                setImageDrawable(checkedDrawable)
                                DrawableCompat.setTint(
                                    checkedDrawable ?: drawable,
                                    checkedDrawableColor
                                )
                            } else {
                                setImageDrawable(unCheckedDrawable)
                                DrawableCompat.setTint(
                                    unCheckedDrawable ?: drawable,
                                    unCheckedDrawableColor
                                )
                            }
                        }

                        // Runs before the type switch below, which sets label and text style again
                        // for Program, Single, Session and Download items. Only other types keep
                        // these settings, but the top margin set here stays.
                        if (it.libraryViewModel.bookmarksOnly) {
                            // Only the row at layout position 0 gets the 48 dp top margin.
                            if (it.layoutPosition == 0) {
                                layoutParams.apply {
                                    topMargin = DimensionUtils.dpToPx(48, binding.root.context)
                                }
                            }
                            binding.cardFilterTitleLabel.setLabel(item.item.title, null)
                            it.setTextStyle(endAligned = true, lines = 2, null)
                            binding.cardFilterSessionTitleLabel.visibility = View.GONE
                        }

                        when (item.item.type) {
                            OGCatalogItemType.Program -> {
                                binding.cardFilterSessionTitleLabel.visibility = View.GONE

                                it.setTextStyle(endAligned = true, lines = 2, null)

                                // Program labels pass a resource id as setLabel's second argument,
                                // where Single and Download pass null.
                                binding.cardFilterTitleLabel.setLabel(item.item.title, 2131231410)
                            }
                            OGCatalogItemType.Single -> {
                                binding.cardFilterSessionTitleLabel.visibility = View.GONE

                                it.setTextStyle(endAligned = true, lines = 2, null)

                                binding.cardFilterTitleLabel.setLabel(item.item.title, null)
                            }
                            // Sessions show two labels: the item title in the session label, on
                            // one line and ellipsized at the end, and the track title in the main
                            // label.
                            OGCatalogItemType.Session -> {
                                binding.cardFilterSessionTitleLabel.visibility = View.VISIBLE
                                binding.cardFilterSessionTitleLabel.setLabel(item.item.title, null)

                                it.setTextStyle(endAligned = false, lines = 1, TextUtils.TruncateAt.END)

                                binding.cardFilterTitleLabel.setLabel(item.item.trackTitle, 2131231396)
                            }
                            // Downloads apply the same first-row 48 dp margin, so it is set even
                            // when bookmarksOnly is off.
                            OGCatalogItemType.Download -> {
                                if (it.layoutPosition == 0) {
                                    layoutParams.apply {
                                        this.topMargin = DimensionUtils.dpToPx(48, binding.root.context)
                                    }
                                }
                                binding.cardFilterTitleLabel.setLabel(item.item.title, null)
                                it.setTextStyle(endAligned = true, lines = 2, null)
                                binding.cardFilterSessionTitleLabel.visibility = View.GONE
                            }
                            else -> Unit
                        }

                        // -1 marks a missing value, so the <= 0 checks below treat null and zero
                        // alike. Examples: a Program with itemCount 12 gives "12 sessions" and
                        // with null gives "Program". A Single with 15 minutes gives "15 mins". A
                        // Session with 15 gives "15 min", and with null gives an empty string.
                        val durationMinutes: Int = item.item.durationMinutes ?: -1
                        val itemCount: Int = item.item.itemCount ?: -1
                        val duration = StringBuilder(
                            when {
                                item.item.type == OGCatalogItemType.Program -> {
                                    if (itemCount > 0) "$itemCount sessions" else "Program"
                                }
                                item.item.type == OGCatalogItemType.Single -> {
                                    if (durationMinutes <= 0) {
                                        "Single"
                                    } else {
                                        "$durationMinutes mins"
                                    }
                                }
                                // Download text is a middle dot followed by downloadSize,
                                // formatted as a readable file size by Formatter.formatFileSize.
                                item.item.type == OGCatalogItemType.Download -> {
                                    "Downloaded \u00b7 ${Formatter.formatFileSize(
                                        binding.root.context,
                                        item.item.downloadSize
                                    )}"
                                }
                                durationMinutes <= 0 -> ""
                                else -> "${item.item.durationMinutes} min"
                            }
                        )

                        // Only the first tag counts. Its name, uppercased in the default locale,
                        // is appended after " - " when the text is not blank. Example: "15 mins"
                        // with first tag "focus" gives "15 mins - FOCUS", and a Session with no
                        // duration shows just "FOCUS". If the first tag's name is null nothing is
                        // appended, even when later tags have names.
                        item.item.tags?.let { tags ->
                            if (tags.isNotEmpty()) {
                                tags.map {
                                    it.name?.uppercase(Locale.getDefault())
                                }.let { list ->
                                    if (list.isNotEmpty()) {
                                        list.first()?.uppercase(Locale.getDefault())?.let { first ->
                                            if (duration.isNotBlank()) {
                                                duration.append(" - ")
                                            }
                                            duration.append(first)
                                        }
                                    }
                                }
                            }
                        }

                        binding.cardFilterTimeTagLabel.apply {
                            // Hidden when neither duration nor tag produced any text.
                            visibility = if (duration.isNotEmpty()) View.VISIBLE else View.GONE
                            text = duration
                        }

                        // The listener receives the holder, the item, the bookmark view, and both
                        // drawable and color pairs built above.
                        binding.bookmarkIcon.setOnClickListener(
                            LibraryCardClickListener(
                                it,
                                item.item,
                                unCheckedDrawable,
                                binding.bookmarkIcon,
                                checkedDrawableColor,
                                checkedDrawable,
                                unCheckedDrawableColor,
                                0
                            )
                        )

                        binding.root.setOnClickListener(
                            CatalogItemClickListener(0, item.item)
                        )
                    }
                }
            }
            else -> Unit // NO OP
        }
    }

    /**
     * Builds holders for the same type numbers getItemViewType returns. Type 0 and any other value
     * get a bare View, so those rows display nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> LibrarySearchViewHolder(
                DataBindingUtil.inflate(inflater, R.layout.view_catalog_tag_selector, parent, false),
                clearSearchListener
            )
            2 -> {
                // Inflated without a parent, so layout_ attributes on the layout's root are not
                // applied. The child views are looked up one by one below and wrapped in
                // CatalogTagCollectionBinding.
                val view = inflater.inflate(R.layout.view_catalog_tag_collection, null, false)
                // Tracks which child view is looked up, so a missing one can be reported
                var missingId = R.id.catalogCollectionRecyclerView
                val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.catalogCollectionRecyclerView) as RecyclerView?
                if (recyclerView != null) {
                    missingId = R.id.catalogCollectionSeeAllButton
                    val seeAllButton = ViewBindings.findChildViewById<View>(view, R.id.catalogCollectionSeeAllButton) as TextView?
                    if (seeAllButton != null) {
                        missingId = R.id.catalogCollectionTitle
                        val title = ViewBindings.findChildViewById<View>(view, R.id.catalogCollectionTitle) as TextView?
                        if (title != null) {
                            return ItemListViewHolder(
                                CatalogTagCollectionBinding(
                                    view as LinearLayout,
                                    recyclerView,
                                    seeAllButton,
                                    title
                                ),
                                itemActionListener
                            )
                        }
                    }
                }
                // Reached only if a lookup returned null. The message carries the resource name of
                // the first view not found; for example, it names catalogCollectionSeeAllButton
                // when the recycler view exists but the button does not.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            3 -> {
                if (compactCards) {
                    // Compact cards use the generated binding, inflated without a parent.
                    CatalogCardViewHolder(CatalogCardBinding.inflate(inflater), itemActionListener)
                } else {
                    // Full cards are also inflated without a parent; onBindViewHolder then gives
                    // them explicit layout params.
                    TitleViewHolder(
                        DataBindingUtil.inflate(
                            inflater, R.layout.view_card_filter_item, null, false
                        ),
                        itemActionListener
                    )
                }
            }
            else -> LibraryBaseViewHolder(View(parent.context))
        }
    }
}

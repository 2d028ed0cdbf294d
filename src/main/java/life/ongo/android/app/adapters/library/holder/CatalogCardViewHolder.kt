/*
 * Fills one catalog card from an OGCatalogItem. bind sizes the card, then sets the bookmark icon,
 * cover image, title, subtitle and premium badge, and finally attaches the click listeners. The
 * compact flag picks the card size. The item's coverImageHideOverlays flag hides the title, the
 * subtitle and the cover's foreground drawable together. The view model is fetched again on each
 * bind, and only the bookmark visibility reads from it. Each view's visibility and content is set
 * on both sides of every condition, so a recycled card keeps nothing from the item it showed
 * before.
 */
package life.ongo.android.app.adapters.library.holder

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.databinding.CatalogCardBinding
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.RecyclerView
import life.ongo.android.app.OGApplication
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.viewmodels.LibraryViewModel
import util.DimensionUtils
import java.util.Locale
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The root must be a ConstraintLayout: the constructor casts it, and bind casts it again.
 */
class CatalogCardViewHolder(
    val binding: CatalogCardBinding,
    val listener: LibraryHolderMarker?,
) : LibraryBaseViewHolder(binding.root as ConstraintLayout) {

    companion object {
        const val viewType = 0
    }

    lateinit var libraryViewModel: LibraryViewModel

    @Suppress("DEPRECATION")
    fun bind(item: OGCatalogItem, compact: Boolean) {
        // This is fetched on every bind and must be set before the bookmark visibility check reads
        // isShowBookmarks.
        libraryViewModel = OGApplication.ogComponent.libraryProvider.get()

        val view = binding.root as ConstraintLayout

        // Clips the children to the root's outline, so the cover image is cut to the card's shape.
        view.clipToOutline = true

        // Setup for card size
        view.layoutParams = view.resources.let {
            // Compact cards take a fixed width and height from dimension resources. Full cards are
            // sized from the screen width.
            if (compact) { // Create compact card view
                RecyclerView.LayoutParams(
                    it.getDimensionPixelSize(R.dimen.catalog_card_compact_width),
                    it.getDimensionPixelSize(R.dimen.catalog_card_compact_height),
                )
            }
            else { // Create full size card view
                // The 32dp subtracted here equals the two 16dp margins set below. The height is
                // width × 0.5625, so a 1000px width gives a 562px height (562.5 truncated by
                // toInt).
                val width = it.displayMetrics.widthPixels - DimensionUtils.dpToPx(32, view.context)
                RecyclerView.LayoutParams(
                    width,
                    (width.toFloat() * 0.5625).toInt(), // 16:9 aspect ratio
                ).apply {
                    marginStart = DimensionUtils.dpToPx(16, view.context)
                    marginEnd = DimensionUtils.dpToPx(16, view.context)
                }
            }
        }

        // Preparations for favorite button
        val favoriteDrawable = ContextCompat.getDrawable(view.context, R.drawable.icon_favorite_selected)
        val favoriteColor = ContextCompat.getColor(view.context, R.color.og_primary_action)

        val unfavoriteDrawable = ContextCompat.getDrawable(view.context, R.drawable.icon_favorite_not_selected)
        val unfavoriteColor = ContextCompat.getColor(view.context, R.color.white)

        // Setup for favorite button/icon
        (binding.catalogCardBookmark as ImageView).apply {
            // The value is force-cast to Boolean, so it must be non-null whenever bind runs. A
            // hidden bookmark uses GONE and takes no space.
            visibility = if (libraryViewModel.isShowBookmarks.value as Boolean)
                View.VISIBLE
            else
                View.GONE

            // The drawable for the current state is tinted with its color before it is shown. If
            // the resource lookup returned null, the tint goes onto the image's current drawable
            // instead.
            if (item.isFavorite) {
                DrawableCompat.setTint(favoriteDrawable ?: drawable, favoriteColor)
                setImageDrawable(favoriteDrawable)
            }
            else {
                DrawableCompat.setTint(unfavoriteDrawable ?: drawable, unfavoriteColor)
                setImageDrawable(unfavoriteDrawable)
            }
        }

        // Setup for card image
        (binding.catalogCardImage as ImageView).foreground = if (item.coverImageHideOverlays)
            // With overlays hidden, nothing is drawn over the cover. Otherwise the catalog_card_fg
            // drawable sits on top of the image.
            null
        else
            ContextCompat.getDrawable(view.context, R.drawable.catalog_card_fg)

        // Shows a gray placeholder until the cover loads, then cross-fades it in and center-crops
        // it to the card. Memory caching stays on. Loading into the same ImageView replaces any
        // earlier request, so a recycled card does not receive a stale cover.
        Glide.with(view)
            .load(item.coverUrl)
            .placeholder(R.color.ogGray3)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .skipMemoryCache(false)
            .into(binding.catalogCardImage as ImageView)

        // Setup for card title
        (binding.catalogCardTitleLabel as TextView).apply {
            text = item.title
            visibility = if (item.coverImageHideOverlays)
                View.GONE
            else
                View.VISIBLE
        }

        // Setup for subtitle
        (binding.catalogCardSubtitleLabel as TextView).visibility = if (item.coverImageHideOverlays)
            View.GONE
        else
            View.VISIBLE

        // A missing duration becomes -1, so the check below treats it like zero. Programs show the
        // item count and Downloads show the formatted file size. Other types show minutes only
        // when the value is positive: 12 gives "12 min", while null or 0 gives an empty subtitle.
        val duration = item.durationMinutes ?: -1
        var subtitle = if (item.type == OGCatalogItemType.Program) {
            "${item.itemCount} sessions"
        }
        else if (item.type == OGCatalogItemType.Download) {
            "Downloaded · ${Formatter.formatFileSize(view.context, item.downloadSize)}"
        }
        else if (duration <= 0) "" else "${item.durationMinutes} min"

        val subtitleB = StringBuilder(subtitle)

        // Only the first tag's name can become the top tag. If that name is null, nothing is
        // appended here, even when later tags have names.
        item.tags?.let { tags ->
            val topTag =
                tags.map { it.name?.uppercase(Locale.getDefault())  }
                    .firstOrNull()?.uppercase(Locale.getDefault())

            if (topTag != null) {
                // The " - " separator goes in only after a non-blank subtitle. So "10 min" with a
                // first tag "focus" gives "10 min - FOCUS", and an empty subtitle gives just
                // "FOCUS".
                if (subtitleB.isNotBlank()) subtitleB.append(" - ")
                subtitleB.append(topTag)
            }

            if (tags.size > 1) {
                tags.map { it.name?.uppercase(Locale.getDefault())  }.subList(1, tags.size - 1).forEach {
                    if (it != null) {
                        subtitleB.append(", ${it.uppercase(Locale.getDefault())}")
                    }
                }
            }
        }

        (binding.catalogCardSubtitleLabel as TextView).apply {
            text = subtitleB
        }

        // Show premium badge
        (binding.catalogCardPremiumBadge as TextView).apply {
            visibility = if (item.isPremium) View.VISIBLE else View.GONE
        }

        // Click listeners for favorite button
        (binding.catalogCardBookmark as ImageView).setOnClickListener(
            LibraryCardClickListener(
                this,
                item,
                favoriteDrawable,
                binding.catalogCardBookmark as ImageView,
                favoriteColor,
                unfavoriteDrawable,
                unfavoriteColor,
                1,
            )
        )

        // Click listeners for item view
        (binding.root as ConstraintLayout).setOnClickListener(
            CatalogItemClickListener(
                1,
                item
            )
        )
    }
}

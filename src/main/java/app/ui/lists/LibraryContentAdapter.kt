/*
 * Binds one of three row kinds in a RecyclerView. The kind is fixed for the whole adapter by the
 * viewType passed in, and onCreateViewHolder, onBindViewHolder and getItemCount all branch on that
 * value rather than on a per-row type. Filter rows show a community tag's thumbnail and name, and
 * whether the tag is in the view model's selected set. Completion rows show a formatted date.
 * Every other viewType shows session elements with a thumbnail or type icon, a subtitle and a
 * duration. Items arrive as an untyped list that each branch casts, so the list must hold the type
 * its viewType expects.
 */
package app.ui.lists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import clicks.ExpectationClickListener
import androidx.core.graphics.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import databinding.CatalogFilterBinding
import app.ui.databinding.ElementItemBinding
import app.ui.databinding.ProgramLastCompletedBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.adapters.library.holder.SelectionViewHolder
import life.ongo.android.app.adapters.session_preview.holder.SessionListViewHolder
import life.ongo.android.app.models.api.community.OGCommunityTag
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.models.api.session.OGTrackComplete
import life.ongo.android.app.utils.UnitConversionUtil
import logging.AppLogHolder
import programs.TrackCompletionViewHolder
import util.DimensionUtils
import java.time.format.DateTimeFormatter
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * The list is only read here, and its size is the row count for every kind.
 */
internal class LibraryContentAdapter(
    private val items: List<Any>,
    private val viewType: Int
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every branch returns the list size, so the count does not depend on viewType.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            LIBRARY_FILTER -> {
                items.size
            }

            LIBRARY_TRACK_COMPLETION -> {
                items.size
            }

            else -> {
                items.size
            }
        }
    }

    /**
     * This branches on the adapter's viewType, not on the holder. Each holder cast holds only
     * because onCreateViewHolder built that class from the same value.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            LIBRARY_FILTER -> {
                holder as SelectionViewHolder
                // getOrNull with a nullable cast returns early for an out-of-range position or a
                // null entry. An entry of another type still throws ClassCastException.
                val filter = items.getOrNull(position) as OGCommunityTag? ?: return

                holder.apply {
                    val component = OGApplication.ogComponent

                    // inject shared view model
                    libraryViewModel = component.libraryProvider.get()

                    binding.apply {
                        val imageUrl = filter.resourceFile?.thumbnailUrl
                        // CENTER_INSIDE scales the thumbnail to fit wholly inside the target
                        // bounds. A tag with no resource file passes a null URL to Glide.
                        Glide.with(root.context)
                            .load(imageUrl)
                            .set(DownsampleStrategy.OPTION, DownsampleStrategy.CENTER_INSIDE)
                            .into(catalogTagImage)

                        catalogTagTitle.text = filter.name

                        // check if selected and set state
                        val tagId = filter.objectId
                        libraryViewModel.apply {
                            // A tag found in selectedTags shows selected, any other not. A null set
                            // counts as no selection.
                            run {
                                isSelected = selectedTags?.contains(tagId) == true
                                updateSelectionState()
                            }
                        }

                        // The listener is set on every bind, so a recycled row's listener carries
                        // the current holder and tag id instead of the previous row's.
                        root.setOnClickListener(TagSelectionClickListener(holder, tagId))
                    }

                }
            }

            LIBRARY_TRACK_COMPLETION -> {
                holder as TrackCompletionViewHolder
                // Unlike the other branches, this uses direct indexing and a non-null cast, so a
                // missing or null entry throws.
                val element = items[position] as OGTrackComplete

                val context = holder.itemView.context

                val colorPrimary = context.getColor(R.color.colorPrimary)
                var baseColor = context.getColor(R.color.white)
                val alternateColor = context.getColor(R.color.ogGray6)

                val baseContrast = ColorUtils.calculateContrast(baseColor, colorPrimary)
                val alternateContrast = ColorUtils.calculateContrast(alternateColor, colorPrimary)

                // Whichever of white and ogGray6 contrasts more against colorPrimary is used, and
                // a tie keeps white. For example, ratios of 1.4 for white and 2.1 for gray switch
                // the text to gray.
                if (baseContrast < alternateContrast) {
                    baseColor = alternateColor
                }

                // The pattern gives the full month name, an unpadded day and a four-digit year.
                // Any failure, such as a createdAt that lacks date fields, is logged and leaves
                // the text null, so the row shows no date.
                val dateText = try {
                    val formatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")

                    formatter.format(element.createdAt)
                } catch (e: Exception) {
                    AppLogHolder.logException(e)
                    null
                }

                val binding = holder.binding
                binding.programLastCompletedText.run {
                    setTextColor(baseColor)
                    text = dateText
                }
            }

            else -> {
                // PROGRAM_LIBRARY_ELEMENT
                holder as SessionListViewHolder
                // This is the same early return as in the filter branch.
                val element = items.getOrNull(position) as OGElement? ?: return

                holder.apply {
                    this.binding.apply {
                        // The model is handed to the data-bound layout before the views below are
                        // set by hand.
                        this.mModel = element

                        // set expectation icon
                        val context = itemView.context
                        val infoResourceFile = element.infoResourceFile
                        val imageUrl = infoResourceFile?.thumbnailUrl

                        // Blank URLs, not only null ones, take the icon path.
                        if (!imageUrl.isNullOrBlank()) {
                            // load actual image thumbnail
                            iconImageView.apply {
                                // This clears the tint and padding that the icon path may have
                                // left on this recycled view. Without it, a photo would show
                                // tinted and inset.
                                colorFilter = null
                                setPadding(0, 0, 0, 0)
                            }

                            Glide.with(context)
                                .load(imageUrl)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .centerCrop()
                                .into(iconImageView)
                        }
                        else {
                            // load estimated type icon
                            val infoType = infoResourceFile?.type
                            // Maps the resource type to a fixed drawable resource id that is
                            // passed to Glide. Unknown or missing types use the last one.
                            val icon = when (infoType) {
                                "og.audio" -> 2131231169
                                "og.video" -> 2131231178
                                "og.photo" -> 2131231172
                                else -> 2131231170
                            }

                            // apply settings for small icon
                            val accentColor = context.getColor(R.color.colorPrimaryAccent)
                            iconImageView.setColorFilter(accentColor)
                            // The value DimensionUtils returns for 16 is applied as padding on all
                            // four sides, so the tinted icon draws smaller inside the view.
                            DimensionUtils.dpToPx(16, context).apply {
                                iconImageView.setPadding(this, this, this, this)
                            }

                            // icon
                            Glide.with(context)
                                .asDrawable()
                                .load(icon)
                                .fitCenter()
                                .into(iconImageView)

                        }

                        // colors
                        val colorPrimary = context.getColor(R.color.colorPrimary)
                        val baseColor = context.getColor(R.color.white)
                        val alternateColor = context.getColor(R.color.ogGray6)

                        // check if we need to use alternative title colors
                        val baseContrast = ColorUtils.calculateContrast(baseColor, colorPrimary)
                        val alternateContrast = ColorUtils.calculateContrast(alternateColor, colorPrimary)
                        // This repeats the contrast choice from the completion branch and is
                        // computed on every bind.
                        val titleColor = if (baseContrast < alternateContrast) {
                            alternateColor
                        }
                        else baseColor

                        val durationColor = context.getColor(R.color.colorPrimaryAccent)

                        // small text (info subtitle)
                        subtitleText.run {
                            setTextColor(titleColor)

                            // Only an empty infoTitle falls back to the element title. A null
                            // infoTitle is assigned as is, and the view shows no text.
                            text = if (element.infoTitle?.isEmpty() == true) {
                                element.title
                            } else element.infoTitle
                        }

                        // duration text
                        val infoDuration = element.infoResourceFile?.duration ?: 0.0
                        // A missing resource file or duration becomes 0.0. That hides the view
                        // below, though the formatted text is still set.
                        val durationText = UnitConversionUtil.formatPaceMinutes(infoDuration)
                        // Duration text
                        titleText.run {
                            // titleText carries the duration here, in the accent color, while
                            // subtitleText carries the title.
                            setTextColor(durationColor)

                            // show duration if we have it
                            visibility = if (infoDuration > 0.0) {
                                View.VISIBLE
                            }
                            else {
                                View.GONE
                            }

                            text = durationText
                        }
                    }

                }
            }
        }
    }

    /**
     * The holder is built from the adapter's viewType. The itemViewType parameter is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            LIBRARY_FILTER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_catalog_filter, null, false)

                SelectionViewHolder(
                    CatalogFilterBinding.bind(view)
                )
            }

            LIBRARY_TRACK_COMPLETION -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<ProgramLastCompletedBinding>(
                    layoutInflater,
                    R.layout.view_program_track_completion_item, parent, false
                )

                TrackCompletionViewHolder(binding!!)
            }

            else -> {
                // PROGRAM_LIBRARY_ELEMENT
                val layoutInflater = LayoutInflater.from(parent.context)
                // The click listener is attached once, when the holder is created. It keeps this
                // binding, whose mModel is replaced on each later bind.
                val binding = DataBindingUtil.inflate<ElementItemBinding>(
                    layoutInflater,
                    R.layout.view_session_preview_expectation_item,
                    parent,
                    false
                )

                // set click listener for item
                binding.root.setOnClickListener(
                    ExpectationClickListener(binding)
                )

                SessionListViewHolder(binding)
            }
        }
    }

    // View types handled by this adapter; any other value shows session elements
    private companion object {
        /**
         * These values are compared against the constructor's viewType.
         */
        const val LIBRARY_FILTER = 0
        const val LIBRARY_TRACK_COMPLETION = 1
    }

}

/*
 * Supplies one section of a sectioned RecyclerView adapter: a header from a fixed layout and one
 * preview row per element, showing an image, a title and a duration. The library inflates the
 * layouts named in SectionParameters and asks this class for the row count, the holders and each
 * row's binding. The header holder is a bare ViewHolder with nothing bound to it here.
 */
package app.ui.lists

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters
import life.ongo.android.app.models.api.session.OGElement
import life.ongo.android.app.utils.UnitConversionUtil
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

internal class SessionPreviewSection(
    val elements: List<OGElement>
    ) :  Section(
    SectionParameters.builder()
        .itemResourceId(R.layout.view_session_activity_preview)
        .headerResourceId(R.layout.view_library_pack_header)
        .build()
) {

    override fun getContentItemsTotal(): Int {
        return elements.size
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        // This throws if the library passes a null view.
        return SessionActivityPreviewViewHolder(view!!)
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        return object : RecyclerView.ViewHolder(view!!) {}
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        if (holder !is SessionActivityPreviewViewHolder) return
        val element = elements[position]

        val resourceUrl = element.resourceFile?.thumbnailUrl

        // The accent color shows until the image loads, or stays when the URL is null. The loaded
        // image then cross-fades in, center-cropped.
        Glide.with(holder.itemView)
            .load(resourceUrl)
            .placeholder(R.color.colorPrimaryAccent)
            .transition(DrawableTransitionOptions.withCrossFade())
            .centerCrop()
            .into(holder.imageView)

        // Bind text values
        holder.titleView.text = element.title

        // Only audio and countdown elements get a duration, read from the resource file or from
        // the content respectively. A missing value or any other type yields an empty string,
        // which also clears text left on a recycled row.
        val durationText = when (element.type) {
            "og.audio" -> {
                element.resourceFile?.duration
                    ?.let { duration ->
                        UnitConversionUtil.formatPaceMinutes(duration)
                    }
                    ?: ""
            }

            "og.countdown" -> {
                element.content?.duration
                    ?.let { duration ->
                        UnitConversionUtil.formatPaceMinutes(duration)
                    }
                    ?: ""
            }

            else -> {
                ""
            }
        }

        holder.durationView.text = durationText

        // Set round outline for image
        holder.imageView.apply {
            // Clipping follows the view's outline, so the image is cut to the shape its background
            // defines.
            clipToOutline = true
        }
    }
}

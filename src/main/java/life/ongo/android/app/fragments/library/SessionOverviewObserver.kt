/*
 * Renders the loaded session into SessionOverviewFragment. It sets the loading flag, fills in the
 * cover image, title, description and subtitle, and then replaces the element list with a fresh
 * sectioned adapter. It works from the view model's current session value, not from the parameter
 * passed to onChanged.
 */
package life.ongo.android.app.fragments.library

import androidx.lifecycle.Observer
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import ui.holders.MultiClickListener
import life.ongo.android.app.models.api.session.OGSession
import life.ongo.android.app.utils.UnitConversionUtil
import app.ui.lists.SessionPreviewSection
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import java.util.UUID
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SessionOverviewObserver(private val fragment: SessionOverviewFragment) : Observer<OGSession?> {
    override fun onChanged(t: OGSession?) {
        fragment.setLoading(true)

        // When the LiveData currently holds null, nothing is rendered and the loading flag stays
        // true.
        fragment.libraryViewModel.sessionLiveData.value?.let { session ->
            fragment.libraryViewModel.sessionLiveData.value?.apply {
                // Glide binds the request to the root view's lifecycle, shows a gray placeholder,
                // and then cross-fades to the center-cropped cover.
                Glide.with(fragment.binding.root)
                    .load(coverImage?.mobileUrl)
                    .placeholder(R.color.ogGray3)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(fragment.binding.overviewImage)
                fragment.binding.titleText = title
                fragment.binding.descriptionText = description
                fragment.binding.showHeroImage = false
                fragment.binding.isDownloaded = coverImageHideOverlays
                // estimatedTime is treated as minutes and converted to seconds, with null read as
                // 0. Example: 25 gives 1500, which formatPaceMinutes then turns into the subtitle.
                val estimatedTimeInSeconds = (estimatedTime ?: 0) * 60
                fragment.binding.setSubtitle(UnitConversionUtil.formatPaceMinutes(estimatedTimeInSeconds))
                fragment.binding.heroContainer.setOnClickListener(MultiClickListener(fragment, this, 7))
            }

            val elementAdapter = SectionedRecyclerViewAdapter()
            // When elements is null the new adapter has no sections, so the previous list is still
            // replaced by an empty one.
            session.elements?.let { elements ->
                val section = SessionPreviewSection(elements)
                // Each render builds a new adapter, so a random tag is enough to keep its single
                // section unique.
                elementAdapter.addSection(UUID.randomUUID().toString(), section)
            }

            fragment.recyclerView.adapter = elementAdapter
            fragment.setLoading(false)
        }
    }
}

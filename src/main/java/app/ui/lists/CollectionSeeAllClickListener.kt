package app.ui.lists

import android.view.View
import life.ongo.android.app.adapters.library.holder.ItemListViewHolder
import life.ongo.android.app.extensions.update
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.catalog.OGCatalogItem

/**
 * "See all" of a library collection: the "Singles" and "Programs" collections filter the library
 * by that type, any other collection by its tag (the library's part of the app's merged click
 * dispatcher, app.ui.clicks.DispatchingClickListener kind 24).
 */
class CollectionSeeAllClickListener(
    private val item: OGCatalogItem,
    private val holder: ItemListViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = holder.libraryViewModel
        val filter = when (item.title) {
            "Singles" -> "og.go-session"
            "Programs" -> "og.program"
            else -> null
        }
        if (filter != null) {
            viewModel.languageFilter = filter
            viewModel.sessionsLive.update(filter)
            viewModel.applyFilters()
        } else {
            val tagId = item.tagId ?: return
            viewModel.selectedTags = listOf(tagId)
            viewModel.applyFilters()
        }
        AnalyticsTracker.trackEvent("library-selected-category-see-more", mapOf("title" to (item.title ?: "")))
    }
}

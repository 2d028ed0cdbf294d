/*
 * Toggles a catalog item's bookmark through the view model of the holder given at construction.
 * The view model reports the new bookmarked state through a callback. The callback tints a
 * drawable and swaps the icon on view. It then shows a bookmark snackbar when the holder's
 * listener is a LibraryFragment. Title rows skip the toggle while the view model is in
 * bookmarks-only mode; catalog card rows have no such check.
 */
package life.ongo.android.app.adapters.library.holder

import androidx.core.graphics.drawable.DrawableCompat
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import life.ongo.android.app.fragments.library.LibraryFragment
import life.ongo.android.app.models.api.catalog.OGCatalogItem

/**
 * kind 0 expects a TitleViewHolder, any other value a CatalogCardViewHolder; the wrong
 * holder throws ClassCastException.
 */
class LibraryCardClickListener(private val holder: LibraryBaseViewHolder, private val item: OGCatalogItem, private val bookmarkDrawable: Drawable?, private val view: ImageView, private val bookmarkedColor: Int, private val bookmarkedDrawable: Drawable?, private val notBookmarkColor: Int, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> (holder as TitleViewHolder).apply {
                item.let {
                    if (!libraryViewModel.bookmarksOnly) {
                        // Inside this callback, it is the Boolean bookmarked result and no longer
                        // the item.
                        libraryViewModel.setBookmarked(it) {
                            if (it) {
                                (bookmarkDrawable ?: view.drawable).run {
                                    DrawableCompat.setTint(this, bookmarkedColor)
                                    view.setImageDrawable(bookmarkedDrawable)
                                }
                            }
                            else {
                                (bookmarkedDrawable ?: view.drawable).run {
                                    DrawableCompat.setTint(this, notBookmarkColor)
                                    view.setImageDrawable(bookmarkDrawable)
                                }
                            }
                            (listener as LibraryFragment?)?.showBookmarkSnackBar(it)
                        }
                    }
                }
            }
            else -> (holder as CatalogCardViewHolder).apply {
                item.let {
                    // Catalog cards use the collection variant of the bookmark call and always
                    // toggle, whatever the bookmarks-only mode.
                    libraryViewModel.setCollectionItemBookmarked(it) {
                        if (it) {
                            (bookmarkDrawable ?: view.drawable).run {
                                DrawableCompat.setTint(this, bookmarkedColor)
                                view.setImageDrawable(bookmarkDrawable)
                            }
                        }
                        else {
                            (bookmarkedDrawable ?: view.drawable).run {
                                DrawableCompat.setTint(this, notBookmarkColor)
                                view.setImageDrawable(bookmarkedDrawable)
                            }
                        }
                        (listener as LibraryFragment?)?.showBookmarkSnackBar(it)
                    }
                }
            }
        }
    }
}

/*
 * Gives one DiffUtil callback for several list kinds; type picks the item class and how items are
 * compared. Type 0 compares feed results by id and type 5 compares timeline items by objectId.
 * Type 2 compares catalog items by equality, type 1 compares cards by notification objectId plus
 * category, and any other value compares downloads. Both methods cast without checking, so items
 * of a different class throw ClassCastException. For types 0, 5 and 1, contents use the same test
 * as identity, so any pair matched as the same item is also reported unchanged.
 */
package life.ongo.android.app.adapters.community.holder

import androidx.recyclerview.widget.DiffUtil

import life.ongo.android.app.downloads.SessionDownload
import life.ongo.android.app.models.api.community.OGCommunityFeedResult
import life.ongo.android.app.models.api.profile.OGProfileTimelineItem
import home.cards.CardItem
import app.ui.lists.LibraryCatalogItem

class CommunityItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Each when branch is an expression; its last line, the comparison, is the returned Boolean.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any) =
        when (type) {
            0 -> {
                oldItem as OGCommunityFeedResult
                newItem as OGCommunityFeedResult
                oldItem.id == newItem.id
            }
            5 -> {
                oldItem as OGProfileTimelineItem
                newItem as OGProfileTimelineItem
                oldItem.objectId == newItem.objectId
            }
            2 -> {
                oldItem as LibraryCatalogItem
                newItem as LibraryCatalogItem
                oldItem == newItem
            }
            1 -> {
                oldItem as CardItem
                newItem as CardItem
                // Both object id and category must match. Two headers with no notification give
                // null == null for the id, so only the same category matches.
                oldItem.notification?.objectId == newItem.notification?.objectId && oldItem.category == newItem.category
            }
            else -> {
                oldItem as SessionDownload
                newItem as SessionDownload
                // Downloads are the same item when sessionId matches, while their contents are
                // compared with full equality further down.
                oldItem.sessionId == newItem.sessionId
            }
        }

    override fun areContentsTheSame(oldItem: Any, newItem: Any) =
        when (type) {
            0 -> {
                oldItem as OGCommunityFeedResult
                newItem as OGCommunityFeedResult
                oldItem.id == newItem.id
            }
            5 -> {
                oldItem as OGProfileTimelineItem
                newItem as OGProfileTimelineItem
                oldItem.objectId == newItem.objectId
            }
            2 -> {
                oldItem as LibraryCatalogItem
                newItem as LibraryCatalogItem
                oldItem == newItem
            }
            1 -> {
                oldItem as CardItem
                newItem as CardItem
                oldItem.notification?.objectId == newItem.notification?.objectId && oldItem.category == newItem.category
            }
            else -> {
                oldItem as SessionDownload
                newItem as SessionDownload
                // Unlike identity, this uses ==, so a download with the same sessionId but other
                // differing fields counts as changed.
                oldItem == newItem
            }
        }


}

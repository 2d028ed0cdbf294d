/*
 * Turns a tap on a catalog item into an analytics event and a navigation action. onClick chooses
 * the action from three inputs: the mode, whether the item is a library item, and the item type.
 * Library items go to program or session preview actions from the library fragment. Other items go
 * to the preview-tracks actions. When the chosen branch has no case for the item's type, onClick
 * returns without logging or navigating.
 */
package life.ongo.android.app.adapters.library.holder

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import life.ongo.android.app.fragments.library.LibraryFragmentDirections
import life.ongo.android.app.fragments.library.ActionLibraryFragmentToProgramPreviewFragment
import life.ongo.android.app.fragments.settings.ActionPreviewTracksFragmentDirections
import life.ongo.android.app.fragments.settings.ActionPreviewTracksToProgramPreviewFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.catalog.OGCatalogItem
import life.ongo.android.app.models.api.catalog.OGCatalogItemType
import life.ongo.android.app.extensions.safeNavigate

class CatalogItemClickListener(
    val mode: Int,
    val item: OGCatalogItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Any mode other than 0 takes the second branch. That branch differs from this one only in
        // having no case for Session items.
        if (mode == 0) {
            // These have no initial value. Every when branch below either assigns them or returns,
            // and Kotlin checks this before they are used.
            val directions: NavDirections
            val params: Map<String, String>

            if (item.isLibrary) {
                // Session previews are told whether the item is downloaded and whether it is a single
                when (item.type) {
                    OGCatalogItemType.Program -> {
                        val objectId = item.objectId
                        directions = ActionLibraryFragmentToProgramPreviewFragment(objectId,
                            false
                        )
                    }
                    OGCatalogItemType.Single -> {
                        // Single, Session and Download all use one session-preview action. After
                        // isPremium, the two booleans tell them apart: Single passes (false,
                        // true), Session (false, false) and Download (true, false).
                        directions = LibraryFragmentDirections.actionLibraryFragmentToSessionPreviewFragment(
                            item.objectId,
                            item.isPremium,
                            false,
                            true
                        )
                    }
                    OGCatalogItemType.Session -> {
                        directions = LibraryFragmentDirections.actionLibraryFragmentToSessionPreviewFragment(
                            item.objectId,
                            item.isPremium,
                            false,
                            false
                        )
                    }
                    OGCatalogItemType.Download -> {
                        directions = LibraryFragmentDirections.actionLibraryFragmentToSessionPreviewFragment(
                            item.objectId,
                            item.isPremium,
                            true,
                            false
                        )
                    }
                    else -> return
                }

                // A null title is logged as an empty string, and track is the object id. Both
                // branches build the same map.
                params = mapOf("title" to (item.title ?: ""), "track" to item.objectId);
            } else {
                // Outside the library, only Program and Single have destinations. Session and
                // Download items return early and log nothing.
                when (item.type) {
                    OGCatalogItemType.Program -> {
                        val objectId = item.objectId
                        directions = ActionPreviewTracksToProgramPreviewFragment(objectId)
                    }
                    OGCatalogItemType.Single -> {
                        directions = ActionPreviewTracksFragmentDirections.createPreviewAction(item.objectId)
                    }
                    else -> return
                }

                params = mapOf("title" to (item.title ?: ""), "track" to item.objectId)
            }

            // This is reached only after a destination was chosen, so taps on unhandled types
            // never produce this event.
            AnalyticsTracker.trackEvent("media-library-selectedTrack", params)
            // view is asserted non-null. A null view throws here after the event has already been
            // logged.
            view!!.findNavController().safeNavigate(directions)
        } else {
            // CatalogCardViewHolder passes mode 1, so card taps come through this branch. Here a
            // library Session item returns without any event or navigation.
            val directions: NavDirections
            val params: Map<String, String>

            if (item.isLibrary) {
                when (item.type) {
                    OGCatalogItemType.Program -> {
                        val objectId = item.objectId
                        directions = ActionLibraryFragmentToProgramPreviewFragment(objectId,
                            false
                        )
                    }
                    OGCatalogItemType.Single -> {
                        directions = LibraryFragmentDirections.actionLibraryFragmentToSessionPreviewFragment(
                            item.objectId,
                            item.isPremium,
                            false,
                            true
                        )
                    }
                    OGCatalogItemType.Download -> {
                        directions = LibraryFragmentDirections.actionLibraryFragmentToSessionPreviewFragment(
                            item.objectId,
                            item.isPremium,
                            true,
                            false
                        )
                    }
                    else -> return
                }

                params = mapOf("title" to (item.title ?: ""), "track" to item.objectId);
            } else {
                when (item.type) {
                    OGCatalogItemType.Program -> {
                        val objectId = item.objectId
                        directions = ActionPreviewTracksToProgramPreviewFragment(objectId)
                    }
                    OGCatalogItemType.Single -> {
                        directions = ActionPreviewTracksFragmentDirections.createPreviewAction(item.objectId)
                    }
                    else -> return
                }

                params = mapOf("title" to (item.title ?: ""), "track" to item.objectId)
            }

            AnalyticsTracker.trackEvent("media-library-selectedTrack", params)
            view!!.findNavController().safeNavigate(directions)
        }
    }
}

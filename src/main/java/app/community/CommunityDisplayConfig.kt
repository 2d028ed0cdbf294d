package app.community

import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * The screen a feed's rows report back to once an entity they show has changed, so the screen can
 * refresh it. A row given none is shown as the user's own.
 */
interface CommunityDisplayConfig {
    fun onCommunityEntityUpdated(objectId: String?, type: CommunityEntityType?)

    /** A post's or question's comment button (app.ui.clicks.DispatchingClickListener kinds 18 and 19). */
    fun onCommentClick(objectId: String?, type: CommunityEntityType?)
}

package app.community

import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

/**
 * What a community screen does when a row of its feed is tapped. The feed rows call it; the
 * screens that show a feed implement it. The taps a screen does not handle do nothing.
 */
interface CommunityFeedListener {
    fun onUserSelected(userId: String)

    fun onPairSelected(id: String?, entityType: String?)

    fun onEntityAction(entityId: String, type: String, id: Int?)

    /** A member's avatar or name in a feed row: that member's profile, as onUserSelected opens it. */
    fun onUserClicked(user: OGUser?) {
        user?.objectId?.let { onUserSelected(it) }
    }

    fun openStory(storyId: String, source: String, position: Int) {}

    fun onShareClicked(entity: CommunityEntity) {}

    fun onUpvoteChanged(entityId: String, type: CommunityEntityType, upvoted: Boolean) {}
}

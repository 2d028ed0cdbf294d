package life.ongo.android.app.models.api.community

import androidx.recyclerview.widget.DiffUtil

class CommunityItemDiffCallback : DiffUtil.ItemCallback<CommunityEntity>() {

	/**
	 * Identity rests only on objectId, so two entries with the same id are treated as the same
	 * row.
	 */
	override fun areItemsTheSame(oldItem: CommunityEntity, newItem: CommunityEntity): Boolean {
		return oldItem.communityEntityObj.objectId == newItem.communityEntityObj.objectId
	}

	override fun areContentsTheSame(oldItem: CommunityEntity, newItem: CommunityEntity): Boolean {
		// Contents count as unchanged when the object ids, like and reply counts and pinned flags match
		return oldItem.communityEntityObj.objectId == newItem.communityEntityObj.objectId && oldItem.communityEntityLikeCount == newItem.communityEntityLikeCount && oldItem.communityEntityReplyCount == newItem.communityEntityReplyCount && oldItem.communityEntityIsPinned == newItem.communityEntityIsPinned
	}
}

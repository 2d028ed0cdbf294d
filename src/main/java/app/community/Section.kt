/*
 * Pairs one display section with the community entities listed under it.
 */
package app.community

import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import life.ongo.android.app.models.api.community.CommunityEntity

data class Section(val displaySection: CommunityViewHolderListener.DisplaySection, val data: List<CommunityEntity>)

package app.community

import life.ongo.android.app.adapters.community.CommunityViewHolderListener

/**
 * One titled group of the options sheet: who the options are for, and the options themselves.
 */
data class CommunitySection(
    val displaySection: CommunityViewHolderListener.DisplaySection,
    val items: List<CommunityViewHolderListener.Option>,
)

/*
 * Wraps a search-result binding as a community row holder; its VIEW_TYPE of 0 matches
 * CommunityQuestionViewHolder's.
 */
package life.ongo.android.app.adapters.community.holder

import app.ui.databinding.CommunitySearchResultBindingBase

class CommunityFooterViewHolder(val binding: CommunitySearchResultBindingBase) :
    BaseCommunityViewHolder(binding.root) {


    companion object {
        const val VIEW_TYPE = 0
    }

}

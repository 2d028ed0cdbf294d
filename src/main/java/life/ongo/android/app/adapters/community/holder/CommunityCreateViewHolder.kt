/*
 * Holds the create-post row binding; the constructor casts its root to LinearLayout, as the click
 * listener also does.
 */
package life.ongo.android.app.adapters.community.holder

import android.widget.LinearLayout

import androidx.navigation.CommunityCreateBinding

class CommunityCreateViewHolder(val binding: CommunityCreateBinding) :
    BaseCommunityViewHolder(binding.rootView as LinearLayout) {

}

/*
 * Shows a paged feed of community entities in a RecyclerView and picks one of four holder kinds
 * for each item by its entity type. getItemViewType turns the item's type into its enum ordinal,
 * and onCreateViewHolder maps that ordinal back to a holder over an inflated data-binding layout.
 * onBindViewHolder then gives the holder the shared listener before binding the item, and posts
 * and questions also get the display config. Both constructor arguments are nullable and go to the
 * holders unchanged.
 */
package app.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.CommunityPostBinding
import app.ui.databinding.CommunityResponseBaseBinding
import life.ongo.android.app.adapters.community.holder.BaseCommunityViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityAnswerViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityCommentViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityPostViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityQuestionViewHolder
import life.ongo.android.app.models.api.community.CommunityEntity
import life.ongo.android.app.models.local.community.CommunityEntityType

class CommunityFeedAdapter constructor(
    private val listener: CommunityFeedListener?,
    private val callbacks: CommunityDisplayConfig?
) : PagedListAdapter<CommunityEntity, RecyclerView.ViewHolder>(CommunityEntity.DIFF_CALLBACK){
    /**
     * With paging, getItem can return null for a placeholder that is not loaded yet, so both this
     * method and getItemViewType must accept a null item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseCommunityViewHolder).let { baseHolder ->
            val item = getItem(position)
            // A null item or an unlisted type falls to else and binds nothing, and each as? cast
            // also skips binding when the holder's class does not match the item's type.
            when (item?.communityEntityType) {
                CommunityEntityType.POST -> (baseHolder as? CommunityPostViewHolder)?.let {
                    it.listener =
                        listener
                    // Post holders take the config as commentCallback, question holders take it as
                    // displayConfig, and comment and answer holders get none here.
                    it.commentCallback = callbacks
                    it.bind(item, true)
                }
                CommunityEntityType.QUESTION -> (baseHolder as? CommunityQuestionViewHolder)?.let {
                    it.listener =
                        listener
                    it.displayConfig = callbacks
                    it.bind(item, true)
                }
                CommunityEntityType.COMMENT -> (baseHolder as? CommunityCommentViewHolder)?.let {
                    it.listener =  listener
                    it.bind(item, false)
                }
                CommunityEntityType.ANSWER -> (baseHolder as? CommunityAnswerViewHolder)?.let {
                    it.listener =  listener
                    it.bind(item, false)
                }
                else -> {}
            }
        }
     }

    /**
     * Example: a loaded QUESTION item yields QUESTION.ordinal, and a null placeholder yields -1,
     * which onCreateViewHolder sends to the empty fallback holder. Creation and binding both key
     * on ordinal, so reordering CommunityEntityType keeps them in step.
     */
    override  fun getItemViewType(position: Int): Int = getItem(position)?.communityEntityType?.ordinal ?: -1

    override  fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            CommunityEntityType.POST.ordinal -> {
                val binding = DataBindingUtil.inflate<CommunityPostBinding>(
                    inflater,
                    R.layout.ongo_community_post,
                    parent,
                    false
                )
                return CommunityPostViewHolder(binding)
            }
            CommunityEntityType.QUESTION.ordinal -> {
                // Questions reuse the post layout and binding class, and only the holder class
                // differs.
                val binding = DataBindingUtil.inflate<CommunityPostBinding>(
                    inflater,
                    R.layout.ongo_community_post,
                    parent,
                    false
                )
                return CommunityQuestionViewHolder(binding)
            }
            CommunityEntityType.COMMENT.ordinal -> {
                val questionView = DataBindingUtil.inflate<CommunityResponseBaseBinding>(
                    inflater,
                    R.layout.view_community_response,
                    parent,
                    false
                )
                // Both extra constructor arguments are null here, whereas MultiTypeAdapter passes
                // a selected index and a display config in those places.
                return  CommunityCommentViewHolder(
                    questionView,
                    null,
                    null
                )
            }
            CommunityEntityType.ANSWER.ordinal -> {
                val questionView = DataBindingUtil.inflate<CommunityResponseBaseBinding>(
                    inflater,
                    R.layout.view_community_response,
                    parent,
                    false
                )
                return  CommunityAnswerViewHolder(
                    questionView,
                    null,
                    null
                )
            }
        }
        // Fallback for -1 or any unmapped type: an empty View with nothing bound. onBindViewHolder
        // casts every holder to BaseCommunityViewHolder, so any holder returned from this method
        // must be one.
        return BaseCommunityViewHolder(View(parent.context))
    }


}

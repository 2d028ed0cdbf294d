/*
 * Adapts one fixed kind of row per instance, chosen by viewType: 0 lists community answers, 1
 * lists community comments, and any other value lists strings as selectable settings rows for a
 * StyledPlayerControlView. The untyped fields data, extra and view hold different types in each
 * mode and are cast back in every method. onCreateViewHolder ignores the viewType RecyclerView
 * passes and switches on the instance's own field, so all rows of one instance use the same holder
 * kind.
 */
package app.community

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import clicklisteners.SettingsItemViewHolder
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import app.ui.databinding.CommunityResponseBaseBinding
import life.ongo.android.app.adapters.community.holder.CommunityAnswerViewHolder
import life.ongo.android.app.adapters.community.holder.CommunityCommentViewHolder
import life.ongo.android.app.models.api.community.OGCommunityAnswer
import life.ongo.android.app.models.api.community.OGCommunityComment

class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val viewType: Int
    val data: Any?
    val extra: Any?
    val view: Any?
    var selectedIndex = 0

    /**
     * Settings mode: view is the player control, data holds the row labels, extra is a FloatArray,
     * and viewType is fixed at 2.
     */
    constructor(view: StyledPlayerControlView, data: Array<String?>, extra: FloatArray?) {
        viewType = 2
        this.view = view
        this.data = data
        this.extra = extra
    }


    /**
     * Community mode: viewType 0 expects a list of answers and 1 a list of comments, and
     * selectedIndex goes to the holder constructors.
     */
    constructor(
        data: List<*>?,
        extra: CommunityDisplayConfig?,
        view: CommunityFeedListener?,
        selectedIndex: Int,
        viewType: Int
    ) {
        this.viewType = viewType
        this.data = data
        this.extra = extra
        this.view = view
        this.selectedIndex = selectedIndex
    }

    override fun getItemCount(): Int {
        return when (viewType) {
            // A null list counts as zero rows. The generic casts are unchecked, so a wrong element
            // type only fails when a row is bound.
            0 -> (data as List<OGCommunityAnswer>?)?.size ?: 0
            1 -> (data as List<OGCommunityComment>?)?.size ?: 0
            else -> (data as Array<String?>).size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view1 = view
        when (viewType) {
            0 -> {

                (holder as CommunityAnswerViewHolder).let { holder ->
                    (data as List<OGCommunityAnswer?>?)?.get(position)?.let { answer ->
                        holder.listener = view1 as CommunityFeedListener?
                        holder.bind(
                            answer,
                            false
                        )
                    }
                }

            }
            1 -> (holder as CommunityCommentViewHolder).let { holder ->
                (data as List<OGCommunityComment?>?)?.get(position)?.let { comment ->
                    holder.listener = view1 as CommunityFeedListener?
                    holder.bind(
                        comment,
                        false
                    )
                }
            }
            else -> {
                (holder as SettingsItemViewHolder).let { holder ->
                    with(data as Array<String?>) {
                        if (position < size) holder.textView.text = get(position)
                    }
                    // Example: with two labels and selectedIndex 1, row 1 shows the indicator and
                    // row 0 hides it with INVISIBLE, which still keeps its space in the layout.
                    holder.selectionIndicator.visibility =
                        if (position == selectedIndex) View.VISIBLE else View.INVISIBLE
                }


            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val ad = extra
        return when (this.viewType) {
            0 -> {

                val questionView = DataBindingUtil.inflate<CommunityResponseBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_community_response,
                    parent,
                    false
                )
                return CommunityAnswerViewHolder(
                    questionView,
                    selectedIndex,
                    ad as CommunityDisplayConfig?,
                )

            }
            1 -> {
                val questionView = DataBindingUtil.inflate<CommunityResponseBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_community_response,
                    parent,
                    false
                )
                return CommunityCommentViewHolder(
                    questionView,
                    selectedIndex,
                    ad as CommunityDisplayConfig?,
                )
            }
            else -> {
                // Inflates with the player control's context instead of parent's, so the row's
                // resources resolve against that view's context.
                val settingsOptionView: View =
                    LayoutInflater.from((view as StyledPlayerControlView).context)
                        .inflate(R.layout.exo_styled_sub_settings_list_item, parent, false)
                return SettingsItemViewHolder(settingsOptionView)
            }
        }
    }

}

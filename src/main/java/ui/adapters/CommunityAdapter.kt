/*
 * Binds one list to a RecyclerView in one of four modes, fixed by the constructor's viewType:
 * drawer action rows, community rows, community option rows, or titled sections.
 * onCreateViewHolder and onBindViewHolder both branch on that same field, so each mode's layout
 * and holder class must match the cast in its bind branch. Section mode nests a second adapter in
 * mode 2 for each section's actions and passes the same listener down. The listener is stored
 * untyped and is cast to a function of Int only in drawer mode.
 */
package ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.community.BindingViewHolder
import app.community.CommunitySection
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.clicks.DispatchingClickListener
import app.ui.databinding.ActionsListBaseBinding
import app.ui.databinding.CommunityBinding
import app.ui.databinding.CommunityItemBaseBinding
import com.telvora.android.ui.dialog.OGDrawerAction
import life.ongo.android.app.adapters.community.CommunityViewHolderListener
import life.ongo.android.app.fragments.community.CommunityBindingViewHolder
import life.ongo.android.app.fragments.community.CommunityItemViewHolder
import life.ongo.android.app.models.api.community.OGCommunity
import androidx.appcompat.content.res.AppCompatResources
import ui.holders.MultiClickListener

/**
 * viewType sets the row kind for the whole adapter, so every item must suit that mode:
 * OGDrawerAction for 0, OGCommunity for 1, CommunityViewHolderListener.Option for 2, and
 * CommunitySection otherwise.
 */
class CommunityAdapter(
    val items: List<Any?>,
    val listener: Function1<*, *>?,
    val viewType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A list of the member's communities (rows of viewType 1), as the community selector builds it. */
    constructor(items: List<OGCommunity>, listener: (OGCommunity) -> Unit) : this(items, listener, 1)

    /**
     * Every branch yields items.size, so the count is the list length whatever the mode.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            1 -> items.size
            2 -> items.size
            else -> items.size
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (viewType) {
            0 -> {
                // A row whose index is past the end, or whose item is null, is left unbound,
                // because getOrNull and the safe cast skip the let block.
                val curholder = holder as DrawerMenuViewHolder;
                (items.getOrNull(index) as OGDrawerAction?)?.let {
                    val layout = holder.view.findViewById<ConstraintLayout>(R.id.clOgCommunityBackground)
                    var context = curholder.view.rootView.context
                    // The background depends on position so the list reads as one rounded group.
                    // With three items, index 0 gets the upper shape, index 2 the bottom shape and
                    // index 1 the middle shape. A one-item list gets the single button shape.
                    var res = if(items.size == 1) R.drawable.bg_community_action_button else if(index == 0) R.drawable.bg_community_action_upper_button else if(index == items.size - 1) R.drawable.bg_community_action_bottom_button else R.drawable.bg_community_action_middle_button
                    layout.background = AppCompatResources.getDrawable(context, res)
                    val titleTextView =curholder.view.findViewById<TextView>(R.id.viewOptionCommunityText )
                    var imageView = curholder.view.findViewById<ImageView>(R.id.ivCommunityIcon)
                    var icChecked = curholder.view.findViewById<ImageView>(R.id.ivChecked)
                    titleTextView?.text = it.name
                    it.resId?.let { imageView.setImageResource(it) }
                    // A null checked value counts as unchecked, so the tick shows only when it is
                    // exactly true.
                    icChecked.visibility = if (it.checked == true) View.VISIBLE else View.GONE
                    // The position is captured when the row is bound and passed to the listener,
                    // cast as a function of Int. With a null listener a tap does nothing.
                    curholder.view.setOnClickListener { (listener as ((Int) -> Unit)?)?.invoke(index) }

                }
            }
            1 -> {
                val curholder = holder as BindingViewHolder
                // Unlike the other modes this indexes directly, so an item that is not an
                // OGCommunity, or is null, throws instead of being skipped.
                curholder.binding.item = items[index] as OGCommunity
            }
            2 -> {
                val curholder = holder as CommunityItemViewHolder
                (items.getOrNull(index) as CommunityViewHolderListener.Option?)?.let {
                    var context = curholder.binding.root.context
                    // Uses the same position-based shape rule as the drawer rows, applied to the
                    // binding's root layout.
                    var res = if(items.size == 1) R.drawable.bg_community_action_button else if(index == 0) R.drawable.bg_community_action_upper_button else if(index == items.size - 1) R.drawable.bg_community_action_bottom_button else R.drawable.bg_community_action_middle_button
                    curholder.binding.communityRoot.background = AppCompatResources.getDrawable(context, res)

                    // The when covers every Option value, so each row's text comes from a string
                    // resource.
                    curholder.binding.item = when (it) {
                        CommunityViewHolderListener.Option.EDIT -> curholder.binding.root.context.getString(R.string.community_entity_option_edit)
                        CommunityViewHolderListener.Option.REPORT -> curholder.binding.root.context.getString(R.string.community_entity_option_report)
                        CommunityViewHolderListener.Option.BLOCK -> curholder.binding.root.context.getString(R.string.community_entity_option_block)
                        CommunityViewHolderListener.Option.PIN -> curholder.binding.root.context.getString(R.string.community_entity_option_pin)
                        CommunityViewHolderListener.Option.UNPIN -> curholder.binding.root.context.getString(R.string.community_entity_option_unpin)
                        CommunityViewHolderListener.Option.DELETE -> curholder.binding.root.context.getString(R.string.community_entity_option_delete)
                    }

                    // Each option maps to a fixed icon resource id, and the icon is then made
                    // visible.
                    val iconId = when (it) {
                        CommunityViewHolderListener.Option.EDIT -> 2131231151
                        CommunityViewHolderListener.Option.REPORT -> 2131231156
                        CommunityViewHolderListener.Option.BLOCK -> 2131231148
                        CommunityViewHolderListener.Option.PIN -> 2131231144
                        CommunityViewHolderListener.Option.UNPIN -> 2131231145
                        CommunityViewHolderListener.Option.DELETE -> 2131231150
                    }

                    curholder.binding.ivCommunityIcon.setImageResource(iconId)
                    curholder.binding.ivCommunityIcon.visibility = View.VISIBLE

                    // Applies the item just set immediately, so the text is in place before this
                    // method returns.
                    curholder.binding.executePendingBindings()

                    // The click listener is rebuilt on each bind with the current option and this
                    // nested adapter, so a recycled row never reports a previous option.
                    curholder.binding.root.setOnClickListener(
                        MultiClickListener(
                            this,
                            it,
                            6
                        )
                    )
                }
            }
            else -> {
                val curholder = holder as CommunityBindingViewHolder
                (items.getOrNull(index) as CommunitySection?)?.let {
                    val sectionItems = it.items
                    // An empty section hides its title and clears the nested adapter, so a
                    // recycled holder does not keep showing another section's actions.
                    if (sectionItems.isNotEmpty()) {
                        val binding = curholder.binding
                        // Only the admin section shows a title
                        if (it.displaySection == CommunityViewHolderListener.DisplaySection.ADMIN) {
                            binding.tvSectionTitle.visibility = View.VISIBLE
                            binding.tvSectionTitle.text = binding.root.context.getString(R.string.og_community_section_admin_actions)
                        } else {
                            binding.tvSectionTitle.visibility = View.GONE
                        }
                        // A new nested adapter in option mode is created on every bind and shares
                        // this adapter's listener.
                        binding.rvActions.adapter = CommunityAdapter(sectionItems, listener, 2)
                    } else {
                        curholder.binding.tvSectionTitle.visibility = View.GONE
                        curholder.binding.rvActions.adapter = null
                    }
                }
            }
        }
    }

    /**
     * The second argument is the view type that RecyclerView passes in. The layout is chosen from
     * the adapter's viewType field instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, index: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_drawer_menu, parent, false)
                 DrawerMenuViewHolder(view)

            }
            1 -> {
                 var viewdata =  DataBindingUtil.inflate<CommunityBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_my_community, parent, false
                ) as CommunityBinding
                // Community rows get their click listener once, here at creation, rather than on
                // each bind.
                viewdata.root.setOnClickListener( DispatchingClickListener(viewdata, this, 16) )
                BindingViewHolder(viewdata)
            }
            2 -> {
                var viewdata =  DataBindingUtil.inflate<CommunityItemBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_option_community, parent, false
                ) as CommunityItemBaseBinding
                CommunityItemViewHolder(viewdata)
            }
            else -> {
                // Section rows hold a nested RecyclerView whose adapter is set in
                // onBindViewHolder.
                var viewdata =DataBindingUtil.inflate<ActionsListBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_actions_community, parent, false
                ) as ActionsListBaseBinding
                CommunityBindingViewHolder(viewdata)
            }
        }
    }
}

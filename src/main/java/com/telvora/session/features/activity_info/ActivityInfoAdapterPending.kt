package com.telvora.session.features.activity_info

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.session.model.Option
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.clicks.DispatchingClickListener
import fonts.FontResolver
import app.ui.databinding.IconTextItemBinding
import com.bumptech.glide.Glide
import colors.ColorResolver
import life.ongo.android.app.adapters.home.holder.HomeNoticeViewHolder
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarouselSession
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/*
 * The parts of ActivityInfoAdapter whose classes are not in the build yet, moved here unchanged: each goes
 * back into ActivityInfoAdapter as they join. The home program carousel's rows (kind 2: HomeNoticeViewHolder,
 * the home area's), and the clicks of the history's date rows and the choice rows, which go through the app's
 * click dispatcher (app/ui/clicks/DispatchingClickListener kinds 3 and 6).
 */
class ActivityInfoAdapterPending {
    val viewType: Int
    var items: List<*>? = null
    var itemState: Any? = null
    var listener: Any? = null

    fun onBindViewHolderPending(holder: RecyclerView.ViewHolder, position: Int, groupHolder: ActivityHistoryGroupViewHolder, binding: bindings.ChoiceItemBinding, dateView: AppCompatTextView, choiceHolder: RecyclerView.ViewHolder, option: Option) {
                        dateView.setOnClickListener(DispatchingClickListener(groupHolder, binding, 3))
                choiceHolder.itemView.setOnClickListener(DispatchingClickListener(this, option, 6))
        when (viewType) {
            TYPE_HOME_NOTICE_ITEM ->{
                val sessionHolder = holder as HomeNoticeViewHolder
                val sessions = items
                if (sessions != null) {
                    val session = sessions.getOrNull(position) as OGHomeCardProgramCarouselSession?
                    if (session != null) {
                        // A null itemState marks no session as selected, unless objectId is also
                        // null.
                        val isSelected = session.objectId == itemState as String?
                        val clickTarget = listener as String?
                        val fontRes = if (isSelected) R.font.scandia_medium else R.font.scandia_regular
                        val binding = sessionHolder.binding
                        val typeface = FontResolver.resolve(fontRes, binding.root.context)
                        val title = binding.homeProgramCarouselSessionTitle
                        title.typeface = typeface
                        title.text = session.title
                        val root = binding.root
                        val cover = binding.homeProgramCarouselSessionImage
                        Glide.with(root)
                            .load(session.coverUrl)
                            .placeholder(R.color.ogGray5)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .b()
                            .f()
                            .into(cover)
                        // Clips the image to the view's outline so corners follow its background
                        // shape.
                        cover.clipToOutline = true
                        cover.setColorFilter(ColorResolver.resolve(sessionHolder.itemView.context, R.color.black_25a))
                        binding.homeProgramCarouselSessionPlayIcon.visibility =
                            if (isSelected) View.VISIBLE else View.GONE
                        binding.homeProgramCarouselCompletedIcon.visibility =
                            if (!session.isCompleted) View.GONE else View.VISIBLE
                        root.setOnClickListener(DispatchingClickListener(clickTarget, session, 23))
                    }
                }
            }
        }
    }

    fun onCreateViewHolderPending(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            TYPE_HOME_NOTICE_ITEM ->{
                val binding = DataBindingUtil.inflate<IconTextItemBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_home_program_carousel_session,
                    parent,
                    false
                )
                // Throws if data binding returns no binding for this layout.
                HomeNoticeViewHolder(binding!!)
            }
        }
    }
}

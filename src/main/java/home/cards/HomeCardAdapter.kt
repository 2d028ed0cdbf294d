/*
 * Shows the home feed as a RecyclerView list: position 0 is a greeting header built from the first
 * presenter's program carousel, and every later position is a card built from the presenter at
 * that index. getItemViewType gives 2 for the header and 3 for cards, and onCreateViewHolder maps
 * those numbers to the two layouts. onBindViewHolder fills each holder, nesting its own adapters
 * for the carousel, media list and tags. Card holders receive clickListener only when they are
 * created, so it must be set before the list is first laid out. Attaching a card logs an analytics
 * event and blocks recycling, and detaching it resets its views.
 */
package home.cards

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import app.decor.SpacingItemDecoration
import app.ui.databinding.HomeCardCarouselBinding
import app.ui.databinding.SessionCardBinding
import androidx.core.graphics.ColorUtils
import com.telvora.session.features.activity_info.ActivityInfoAdapter
import com.telvora.session.features.activity_info.MultiViewAdapter
import colors.ColorResolver
import life.ongo.android.app.adapters.home.holder.HomeBaseViewHolder
import life.ongo.android.app.adapters.home.holder.HomeCardViewHolder
import life.ongo.android.app.adapters.home.holder.HomeGreetingViewHolder
import life.ongo.android.app.lib.CenterZoomLayoutManager
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.local.home.HomeCardMediaType
import life.ongo.android.app.models.local.home.HomeCardPresenter
import navigation.HomeCardClickListener
import v3.stableId

class HomeCardAdapter(val cards: List<HomeCardPresenter>): RecyclerView.Adapter<HomeBaseViewHolder>() {
    var clickListener: HomeCardClickListener? = null
    override fun getItemCount(): Int {
        return cards.size
    }

    override fun getItemId(position: Int): Long {
        // Gives -1 when the position is out of range or the presenter has no entityId.
        return cards.getOrNull(position)?.entityId?.stableId() ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder.
        if(position == 0) {
            return 2
        }
        return 3
    }
    
    /**
     * The presenter at index 0 feeds only the header, so it never appears as a normal card.
     */
    override fun onBindViewHolder(holder: HomeBaseViewHolder, global_position: Int) {
        if(global_position == 0) {
            (holder as? HomeGreetingViewHolder)?.apply {
                val presenter = cards.firstOrNull()
                val programCarousel = presenter?.carousel
                val binding = this.binding
                if (programCarousel == null) {
                    this.bindEnrollState(false, null)
                }else{
                    // A welcome track shows the enroll state with the carousel and skips the
                    // greeting, progress and carousel setup below.
                    if(programCarousel.isWelcomeTrack == true){
                        this.bindEnrollState(true, programCarousel)
                        return
                    }
                    val firstName = OGUser.currentUser?.firstName
                    val greeting = if(firstName != null) "Keep it going, $firstName!" else "Keep it going!"
                    binding.greetingView.text = greeting
                    binding.titleView.text = programCarousel.title
                    val totalCount = programCarousel.itemCount ?: 0
                    val currentItem = programCarousel.currentItem
                    // Position of the current session; equals the list size when it is not found
                    var currentPos = 0
                    val iterator = programCarousel.items.orEmpty().iterator()
                    // Counts the items that come before the first match, for example items a, b, c
                    // with current item b give 1.
                    while (iterator.hasNext() && iterator.next().objectId != currentItem) {
                        currentPos++
                    }
                    // With itemCount 5 and the current session at index 1, the bar shows 1 of 5. A
                    // missing itemCount makes the maximum 0.
                    binding.progressBar.max = totalCount
                    binding.progressBar.progress = currentPos

                    val adapter = ActivityInfoAdapter(2)
                    adapter.items = programCarousel.items
                    adapter.itemState = programCarousel.currentItem
                    adapter.listener = programCarousel.objectId
                    val manager = CenterZoomLayoutManager(binding.root.context)
                    binding.flipper.displayedChild = 0
                    binding.carouselRecycler.layoutManager = manager
                    binding.carouselRecycler.adapter = adapter
                    binding.carouselRecycler.scrollToPosition(currentPos)
                    // The holder is reused across binds, so this guard keeps the spacing
                    // decoration from stacking up.
                    if(binding.carouselRecycler.itemDecorationCount < 1){
                        binding.carouselRecycler.addItemDecoration(
                            SpacingItemDecoration(binding.root.context.resources.getDimensionPixelSize(
                                R.dimen.very_small_margin
                            ), 0)
                        )
                    }
                    // Repeats the scroll on a later pass of the UI loop, after the newly set
                    // adapter and layout manager have had a chance to lay out.
                    binding.carouselRecycler.post {
                        binding.carouselRecycler.scrollToPosition(currentPos)
                    }
                }

            }
            return
        }
        (holder as? HomeCardViewHolder)?.apply {
            presenter = cards[global_position]
            // A null flag set or null background flag also applies the colour. When the flag is
            // false, selectedPosition keeps whatever value the holder already had.
            if( presenter?.sectionFlags?.background != false) {
                selectedPosition = presenter?.bgColor ?: Color.WHITE
                binding.infoCard.setCardBackgroundColor(presenter?.bgColor ?: Color.WHITE)
            }
            // Resets visibility first, so only the views chosen below end up shown.
            this.hideViews()
            // Every media type except IMAGE uses the content container.
            val mediaContainer = if(presenter?.mediaType == HomeCardMediaType.IMAGE) binding.homeCardImageCardContainer else binding.homeCardContentContainer
            mediaContainer.visibility = View.VISIBLE
            val hasMedia = presenter?.sectionFlags?.foregroundMedia == true
            val context = itemView.context
            val image_url = presenter?.cardContentResourceFile?.imageUrl
            // An image is shown only when a URL exists and the foregroundMedia flag is true.
            if (presenter?.mediaType == HomeCardMediaType.IMAGE) {
                if(image_url != null && hasMedia) {
                    binding.homeCardImageView.visibility = View.VISIBLE
                    HomeCardViewHolder.loadImage(context,image_url,binding.homeCardImageView,false)
                }
            }else if(presenter?.mediaType == HomeCardMediaType.CUSTOM) {
                val upd = presenter?.cardContentCatalogItem
                if(image_url != null && hasMedia){
                    binding.homeCardMedia.visibility = View.VISIBLE
                    HomeCardViewHolder.loadImage(context,image_url,binding.homeCardMedia,true)
                } else if (upd != null) {
                    binding.homeCardCarousel.visibility = View.VISIBLE
                    val adapter = MultiViewAdapter()
                    adapter.extra = upd
                    adapter.source = cardClickListener
                    binding.homeCardCarousel.setHasFixedSize(true)
                    binding.homeCardCarousel.adapter = adapter
                    val manager = LinearLayoutManager(itemView.context)
                    binding.homeCardCarousel.layoutManager = manager
                }
            }
            HomeCardViewHolder.bindText(binding.homeCardHeader,presenter?.header,presenter?.sectionFlags?.header)
            HomeCardViewHolder.bindText(binding.homeCardTitle,presenter?.title,presenter?.sectionFlags?.title)
            val white = ColorResolver.resolve(binding.root.context, R.color.white)
            val black = ColorResolver.resolve(binding.root.context, R.color.black)
            // Whichever of black or white contrasts more with the card background is used, and a
            // tie goes to white.
            binding.homeCardTitle.setTextColor(if (ColorUtils.calculateContrast(white, selectedPosition) < ColorUtils.calculateContrast(black, selectedPosition)) black else white)
            HomeCardViewHolder.bindText(binding.homeCardDescription,presenter?.description, null)
            val gray3 = ColorResolver.resolve(binding.root.context, R.color.ogGray3)
            val gray6 = ColorResolver.resolve(binding.root.context, R.color.ogGray6)
            // Same contrast rule for the description, choosing between two grays, and a tie goes
            // to gray3.
            binding.homeCardDescription.setTextColor(if (ColorUtils.calculateContrast(gray3, selectedPosition) < ColorUtils.calculateContrast(gray6, selectedPosition)) gray6 else gray3)
            val tags = presenter?.tags.orEmpty()
            val tagsAllowed = presenter?.sectionFlags?.tags != false
            // The tag adapter needs the background colour to choose its chip colours.
            // notifyDataSetChanged is needed because both fields were replaced without any other
            // notification.
            helper.bgColor = selectedPosition
            helper.tags = tags
            helper.notifyDataSetChanged()

            val manager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
            // Tags are hidden when the list is empty or the tags flag is false. A null flag allows
            // them.
            binding.listRecyclerView.visibility = if(tags.isNotEmpty() && tagsAllowed) View.VISIBLE else View.GONE
            binding.listRecyclerView.setHasFixedSize(false)
            binding.listRecyclerView.layoutManager = manager
            binding.listRecyclerView.adapter = helper
            if(binding.listRecyclerView.itemDecorationCount < 1) {
                binding.listRecyclerView.addItemDecoration(SpacingItemDecoration(binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.tiny_margin
                ), 0))
            }

            val ctaText = presenter?.ctaText
            binding.homeCardCTA.text = ctaText
            // The button is hidden when the cta flag is false or there is no text.
            val shouldHideButton = presenter?.sectionFlags?.cta == false || presenter?.ctaText.isNullOrEmpty()
            binding.homeCardCTA.visibility = if(shouldHideButton) View.GONE else View.VISIBLE
            // The button and the whole card share one listener, so both lead to the same action.
            binding.homeCardCTA.setOnClickListener(cardClickListener)
            binding.infoCard.setOnClickListener(cardClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            2 -> {
                val binding = DataBindingUtil.inflate<HomeCardCarouselBinding>(
                    inflater,
                    R.layout.view_home_program_carousel, parent, false)
                HomeGreetingViewHolder(binding)
            }
            3 -> {
                val binding = DataBindingUtil.inflate<SessionCardBinding>(
                    inflater,
                    R.layout.view_home_card, parent, false)
                // clickListener is copied now, so later changes to it reach only holders created
                // afterwards.
                return HomeCardViewHolder(binding).apply {
                    adapter = clickListener
                }
            }
            else -> HomeBaseViewHolder(View(parent.context))
        }
    }

    override fun onViewAttachedToWindow(holder: HomeBaseViewHolder) {
        if(holder is HomeCardViewHolder) {
            // Card holders are kept out of the recycle pool once shown.
            holder.setIsRecyclable(false)
            // Fires on every attach, so scrolling a card back into view logs it again. The entity
            // id is sent only when it is not blank, otherwise an empty map is sent.
            AnalyticsTracker.trackEvent("layout-card-viewed", holder.presenter?.entityId?.takeIf { it.isNotBlank() }?.let {
                mapOf("entity" to it)
            } ?: emptyMap())
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: HomeBaseViewHolder) {
        if(holder is HomeCardViewHolder) {
            // Clears the card's views as it leaves the screen, and the next bind turns the needed
            // ones back on.
            holder.hideViews()
        }
        super.onViewDetachedFromWindow(holder)
    }

    companion object
}

/*
 * Holds a session card binding plus state that outside code sets: the presenter, a click listener,
 * a tag adapter and a selected position. Taps go through cardClickListener, which reads the
 * presenter only at click time. hideViews sets the card's four section views to GONE and removes a
 * lone carousel decoration. The companion's bindText and loadImage are static helpers for text and
 * image views.
 */
package life.ongo.android.app.adapters.home.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import home.cards.HomeCardTagAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.ui.databinding.SessionCardBinding
import life.ongo.android.app.models.local.home.HomeCardPresenter
import navigation.HomeCardClickListener
import life.ongo.android.app.activities.openLink
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.net.Uri
import androidx.navigation.findNavController
import home.cards.homeCardCarousel
import home.cards.homeCardContentContainer
import home.cards.homeCardImageCardContainer
import home.cards.homeCardMedia

class HomeCardViewHolder(val binding: SessionCardBinding) :
    HomeBaseViewHolder(binding.root) {
    var presenter: HomeCardPresenter? = null
    var adapter: HomeCardClickListener? = null

    // The merged lambda class of the original build (kind 25) is not in the tree; nothing reads this.
    private val timer: Runnable? = null

    val helper = HomeCardTagAdapter()

    /**
     * Starts at RecyclerView.NO_POSITION, which is -1, until a caller assigns a position.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * A tap on the card or its button follows the card's deep link, when the app's navigation has
     * a screen for it.
     */
    val cardClickListener = View.OnClickListener { view ->
        val link = presenter?.deepLink?.let { Uri.parse(it) } ?: return@OnClickListener
        // findNavController throws if the view is not inside a navigation host. A null presenter
        // or deep link has already returned above.
        val controller = view.findNavController()
        if (controller.graph.hasDeepLink(link)) view.openLink(link)
    }

    fun hideViews() {
        arrayOf(
            binding.homeCardContentContainer,
            binding.homeCardImageCardContainer,
            binding.homeCardMedia,
            binding.homeCardCarousel
        ).asList().forEach { it.visibility = View.GONE }

        // drop the single item decoration added to the carousel
        if (binding.homeCardCarousel.itemDecorationCount == 1) {
            // The removal runs only when there is exactly one decoration. With none,
            // removeItemDecorationAt(0) would throw IndexOutOfBoundsException, and with two or
            // more every decoration stays.
            binding.homeCardCarousel.apply {
                removeItemDecorationAt(INITIAL_INDEX)
            }
        }
    }

    companion object {

        const val INITIAL_INDEX = 0

        fun bindText(textView: TextView, text: String?, condition: Boolean?) {
            textView.text = text

            // The text is assigned before the check. A null condition counts as shown: "Hi" with
            // null gives VISIBLE, "Hi" with false gives GONE, and "  " with true gives GONE.
            if (text.isNullOrBlank() || condition == false) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
        }

        fun loadImage(context: Context?, url: String?, imageView: ImageView?, fadeIn: Boolean) {
            // A null context or image view makes the call a silent no-op.
            context ?: return

            imageView ?: return

            var builder = Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())

            // The cross-fade applies in every case; fadeIn only decides whether centerCrop is
            // added.
            if (fadeIn) {
                builder = builder.centerCrop()
            }

            // A failed load shows the platform's darker_gray color.
            builder
                .error(android.R.color.darker_gray)
                .into(imageView)
        }
    }
}

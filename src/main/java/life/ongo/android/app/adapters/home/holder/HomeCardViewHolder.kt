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
import transitions.DefaultTransitions

class HomeCardViewHolder(val binding: SessionCardBinding) :
    HomeBaseViewHolder(binding.root) {
    var presenter: HomeCardPresenter? = null
    var adapter: HomeCardClickListener? = null

    private val timer = androidx.mediarouter.app.c_2(this, 25)

    private val helper = HomeCardTagAdapter()

    private var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * Resets a reused card: all four sections become GONE before anything is shown again.
     */
    fun hideViews() {
        arrayOf(
            binding.homeCardContentContainer,
            binding.homeCardImageCardContainer,
            binding.homeCardMedia,
            binding.homeCardCarousel
        ).asList().forEach { it.visibility = View.GONE }

        // drop the single item decoration added to the carousel
        if (binding.homeCardCarousel.itemDecorationCount == 1) {
            binding.homeCardCarousel.apply {
                h0(INITIAL_INDEX)
            }
        }
    }

    companion object {

        const val INITIAL_INDEX = 0

        /**
         * Null or blank text, or a condition of exactly false, hides the view; a null condition
         * still shows it.
         */
        fun bindText(textView: TextView, text: String?, condition: Boolean?) {
            textView.text = text

            if (text.isNullOrBlank() || condition == false) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
            }
        }

        fun loadImage(context: Context?, url: String?, imageView: ImageView?, fadeIn: Boolean) {
            // A null context or image view makes the call a no-op, and nothing is loaded.
            context ?: return

            imageView ?: return

            var builder = Glide.with(context)
                .load(url)
                .transition(DefaultTransitions.create())

            if (fadeIn) {
                builder = builder.b() as RequestBuilder<Drawable>
            }

            builder
                .f()
                .into(imageView)
        }
    }
}

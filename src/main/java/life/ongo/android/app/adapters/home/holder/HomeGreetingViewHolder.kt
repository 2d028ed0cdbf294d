/*
 * Binds the home greeting card from a carousel binding. bindEnrollState fills the greeting from
 * the current user and collapses the background image. It then switches the flipper and shows or
 * hides the start button. The button gets a kind-0 HomeActionClickListener, so a tap opens the
 * carousel's first session.
 */
package life.ongo.android.app.adapters.home.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvora.session.features.activity_info.ActivityInfoAdapter
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.HomeCardCarouselBinding
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel

class HomeGreetingViewHolder(val binding: HomeCardCarouselBinding) : HomeBaseViewHolder(binding.root) {

    val carouselAdapter: ActivityInfoAdapter = ActivityInfoAdapter(2)

    companion object {
        const val INITIAL_INDEX = 0
    }
    fun bindEnrollState(shouldEnroll: Boolean, carousel: OGHomeCardProgramCarousel?) {
        // With no current user or first name, the greeting leaves out the name.
        val firstName = OGUser.currentUser?.firstName
        // For example, a first name of Sam gives "Welcome, Sam!".
        val greetingText = if (firstName != null) "Welcome, $firstName!" else "Welcome!"
        val subtitle = itemView.context.getString(R.string.home_greeting_enroll_subtitle)
        binding.apply {
            greetingTextView.text = greetingText
            subtitleView.text = subtitle
            // Height 0 is match-constraint in ConstraintLayout. Reassigning layoutParams requests
            // a new layout, and the cast throws if the parent is not a ConstraintLayout.
            homeGreetingBackgroundImage.layoutParams = (homeGreetingBackgroundImage.layoutParams as ConstraintLayout.LayoutParams).also { it.height = 0 }
            carouselFlipper.displayedChild = 1
            // When shouldEnroll is false the button is gone, and the listener's flag would block
            // navigation as well.
            btnStartHere.visibility = if (shouldEnroll) View.VISIBLE else View.GONE
            btnStartHere.setOnClickListener(HomeActionClickListener(INITIAL_INDEX, carousel, shouldEnroll))
        }
    }
}

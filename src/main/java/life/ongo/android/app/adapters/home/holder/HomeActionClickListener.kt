package life.ongo.android.app.adapters.home.holder

import android.view.View
import androidx.navigation.Navigation
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.fragments.home.HomeFragmentDirections
import life.ongo.android.app.models.api.home.OGHomeCardProgramCarousel

// kind 0 opens the carousel's first session, any other kind handles the location permission dialog
// (that kind waits in HomeActionClickListenerPending.kt until the run tracker's dialog joins the build)
class HomeActionClickListener(private val kind: Int, private val payload: Any?, private val flag: Boolean) : View.OnClickListener {

    /**
     * The payload type must match kind: a carousel or null for 0, a
     * LocationPermissionDialogFragment otherwise, or the cast throws.
     */
    override fun onClick(v: View?) {
        when (kind) {
            // Does nothing when the carousel or its items are null, the items are empty, or flag
            // is false.
            0 -> {
                (payload as OGHomeCardProgramCarousel?)?.let { carousel ->
                    carousel.items?.let { items ->
                        if (flag && items.isNotEmpty()) {
                            items.first().run {
                                HomeFragmentDirections.actionHomeFragmentToLibrarySessionPreviewFragment(carousel.objectId, objectId, isPremium).apply {
                                    // v must be non-null here; a null view throws
                                    // NullPointerException.
                                    Navigation.findNavController(v!!).safeNavigate(this)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

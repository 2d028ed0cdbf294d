package layouts

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * View binding of the immersive player's media node (fragment_media, kind 18): the player view,
 * the image and the next button.
 */
class MediaNodeBinding(
    private val rootView: ConstraintLayout,
    @JvmField val playerView: StyledPlayerView,
    @JvmField val imageHolder: AppCompatImageView,
    @JvmField val next: AppCompatImageButton,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

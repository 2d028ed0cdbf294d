package images

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads user avatars and content images into image views with Glide, tied to the view's lifecycle.
 * A null url clears the view.
 */
object AvatarLoader {
    /**
     * The avatar cropped to a circle.
     */
    fun loadAvatar(view: ImageView, url: String?) {
        Glide.with(view).load(url).circleCrop().into(view)
    }

    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }
}

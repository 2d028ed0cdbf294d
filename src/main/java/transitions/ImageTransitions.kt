package transitions

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/** The app's transition for a loaded image: a cross-fade over the placeholder. */
object ImageTransitions {
    fun defaultTransition(): DrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
}

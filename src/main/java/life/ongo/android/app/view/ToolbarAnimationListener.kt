/*
 * Hides the toolbar's type container once the animation finishes, so the container stays visible
 * while the animation plays. It then refreshes the type button with the visible flag given at
 * construction.
 */
package life.ongo.android.app.view

import android.view.View
import android.view.animation.Animation

class ToolbarAnimationListener(private val toolbar: CatalogFilterToolbar, private val visible: Boolean) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        toolbar.typeContainer.setVisibility(View.GONE)
        // The first argument keeps its default value.
        toolbar.updateTypeButton(checkTypeButtonState = visible)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}

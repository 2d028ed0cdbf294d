/*
 * Provides one animator update listener that, on each frame, pushes the animator's current value
 * into a target chosen by type. The type fixes both the class target must have and the value the
 * animator must produce: type 2 and the default need Int values, types 3, 4 and 5 need Float
 * values, and types 0 and 1 only redraw. A mismatch throws ClassCastException on the first frame.
 */
package app.ui.anim

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import overlay.ViewWrapper
import widget.InvalidatingView

class AnimatorUpdateHandler(
    val target: Any,
    val type: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> (target as DrawableWrapper).invalidateSelf()
            1 -> (target as InvalidatingView).postInvalidate()
            2 -> (target as CollapsingToolbarLayout).setScrimAlpha(animation.animatedValue as Int)
            3 -> {
                val value = animation.animatedValue as Float
                val elevation = (target as BottomSheetBehavior<*>).y
                if (elevation != null) {
                    val shape = elevation.shapeState
                    // Only a changed interpolation marks the path dirty and redraws, so repeated
                    // equal values cost nothing; a null y skips the frame.
                    if (shape.interpolation != value) {
                        shape.interpolation = value
                        elevation.pathDirty = true
                        elevation.invalidateSelf()
                    }
                }
            }
            4 -> (target as ViewWrapper).view.alpha = animation.animatedValue as Float
            5 -> (target as TextInputLayout).u1.n(animation.animatedValue as Float)
            else -> {
                val view = target as View
                val params = view.layoutParams
                params.height = animation.animatedValue as Int
                view.requestLayout()
            }
        }
    }
}

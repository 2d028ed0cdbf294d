package bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of the immersive player's text nodes, in the shape their fragments use: kind 20 is
 * fragment_quote (d the author, f the quote), kind 19 fragment_link (d the link button, f the
 * description); c is the root and g the next button in both.
 */
class TextNodeBinding(
    @JvmField val c: ConstraintLayout,
    @JvmField val d: View,
    @JvmField val f: View,
    @JvmField val g: View,
    @JvmField val kind: Int
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = c
}

/*
 * Provides one layout change listener whose type picks the reaction: type 1 keeps a panel's
 * drawable sized to its anchor view, and other types refresh a ScrollRefresher after a layout
 * pass. The secondary constructor only swaps the argument order.
 */
package app.ui.layout

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import panel.FloatingPanel
import scroll.ScrollRefresher

class LayoutChangeHandler(val type: Int, val owner: Any) : View.OnLayoutChangeListener {
    constructor(owner: Any, type: Int, unused: Unit = Unit) : this(type, owner)

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (type) {
            0 -> {
                owner as BottomAppBar.Behavior
                // This branch always fails
                throw NullPointerException()
            }
            1 -> {
                val panel = owner as FloatingPanel
                // Nothing changes while the anchor is not visible or has no drawable;
                // getDrawingRect gives the anchor's bounds in its own scrolled coordinates.
                if (panel.anchorView.visibility == View.VISIBLE) {
                    val drawable = panel.boundsDrawable
                    if (drawable != null) {
                        val bounds = Rect()
                        panel.anchorView.getDrawingRect(bounds)
                        drawable.setBounds(bounds)
                        drawable.updateAnchor(panel.anchorView, null)
                    }
                }
            }
            else -> {
                // Removing itself first makes this a one-shot listener; refresh runs only if the
                // view is still attached, is a RecyclerView and is idle, which is scrollState 0.
                view.removeOnLayoutChangeListener(this)
                if (view.isAttachedToWindow && view is RecyclerView && view.scrollState == 0) {
                    (owner as ScrollRefresher).callback.refresh()
                }
            }
        }
    }
}

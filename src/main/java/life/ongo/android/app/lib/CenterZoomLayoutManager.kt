/*
 * Horizontal LinearLayoutManager that scales each visible child by how far its centre sits from
 * the list's centre. The centred item stays at full size, and items shrink linearly toward the
 * edges down to a floor. After each layout pass and each scroll, child centres are measured
 * including decorations, and scaleX and scaleY are set. The vertical path mirrors the horizontal
 * one using heights.
 */
package life.ongo.android.app.lib

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.min

class CenterZoomLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * The amount by which children at or beyond the stretch distance shrink, giving a minimum
     * scale of 0.825.
     */
    private val edgeScaleDelta = 0.175f
    /**
     * The fraction of half the width over which the scale falls; past that distance the scale
     * stays at its minimum.
     */
    private val scaleRange = 0.825f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)

        if (recycler != null) {
            if (orientation == HORIZONTAL) {
                // A zero-distance scroll moves nothing but runs the scaling loop, so freshly
                // laid-out children are scaled before any user scroll.
                scrollHorizontallyBy(0, recycler, state)
            } else if (orientation == VERTICAL) {
                scrollVerticallyBy(0, recycler, state)
            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var scrolled = 0

        if (orientation == HORIZONTAL) {
            scrolled = super.scrollHorizontallyBy(dx, recycler, state)

            val midpoint = width / 2f
            val stretch = midpoint * scaleRange
            val atZero = 1f - edgeScaleDelta

            for (i in 0 until childCount) {
                getChildAt(i)?.let { child ->
                    val childMid = (child.right + getRightDecorationWidth(child) + (child.left - getLeftDecorationWidth(child))) / 2f
                    val absDistanceFromCenter = abs(midpoint - childMid)
                    // For example, a width of 1000 gives a midpoint of 500 and a stretch of 412.5.
                    // A child centred at 300 is 200 away, so 200 × −0.175 / 412.5 ≈ −0.085, giving
                    // a scale of about 0.915. A distance of 412.5 or more gives 0.825.
                    val distanceSpread = (min(stretch, absDistanceFromCenter) - 0f) * (atZero - 1f) / (stretch - 0f)

                    distanceSpread.plus(1f).let { value ->
                        child.apply {
                            scaleX = value
                            scaleY = value
                        }
                    }
                }
            }
        }

        return scrolled
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var scrolled = 0

        if (orientation == VERTICAL) {
            scrolled = super.scrollVerticallyBy(dy, recycler, state)

            val midpoint = height / 2f
            val stretch = midpoint * scaleRange
            val atZero = 1f - edgeScaleDelta

            for (i in 0 until childCount) {
                getChildAt(i)?.let { child ->
                    val childMidpoint = (child.bottom + getBottomDecorationHeight(child) + (child.top - getTopDecorationHeight(child))) / 2f
                    val absoluteDistanceFromCenter = abs(midpoint - childMidpoint)
                    val distanceSpread = (min(stretch, absoluteDistanceFromCenter) - 0f) * (atZero - 1f) / (stretch - 0f)

                    distanceSpread.plus(1f).let { newScale ->
                        child.apply {
                            scaleX = newScale
                            scaleY = newScale
                        }
                    }
                }
            }
        }

        return scrolled
    }
}

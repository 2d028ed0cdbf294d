/*
 * Lets a scrollable first child work inside a ViewPager2 by choosing, while touches are
 * intercepted, whether the pager or the child gets the drag. A down blocks ancestor interception.
 * Once a move passes the touch slop, drags across the pager axis go back to ancestors, and drags
 * along it stay blocked only while the child can still scroll that way.
 */
package com.telvora.session.lib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * A move counts as a drag only past this distance.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Climbs parents until a ViewPager2 or a non-View parent is reached, giving null when
            // no pager encloses this host.
            var v = parent
            while (v !is ViewPager2 && v is View) v = v.parent
            return v as? ViewPager2
        }

    /**
     * The delta's sign is negated because scrolling content runs opposite to the finger: delta 30
     * checks canScrollHorizontally(-1). With no child the result is false.
     */
    fun canChildScroll(delta: Float, orientation: Int): Boolean =
        when (orientation) {
            RecyclerView.HORIZONTAL -> child?.canScrollHorizontally(-delta.sign.toInt())
            RecyclerView.VERTICAL -> child?.canScrollVertically(-delta.sign.toInt())
            else -> throw IllegalArgumentException()
        } == true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        parentViewPager?.let { vp ->
            val orientation = vp.orientation
            // If the child cannot scroll along the pager axis at all, nothing is blocked and the
            // pager handles the gesture.
            if (canChildScroll(-1f, orientation) || canChildScroll(1f, orientation)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchX = ev.x
                        lastTouchY = ev.y
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = ev.x - lastTouchX
                        val dy = ev.y - lastTouchY
                        val isVpHorizontal = (orientation == RecyclerView.HORIZONTAL)
                        // Movement along the pager axis is halved. In a horizontal pager, dx 20
                        // and dy 12 become 10 and 12, so the drag counts as vertical.
                        val scaledDx = abs(dx) * (if (isVpHorizontal) 0.5f else 1f)
                        val scaledDy = abs(dy) * (if (isVpHorizontal) 1f else 0.5f)

                        if (scaledDx > touchSlop || scaledDy > touchSlop) {
                            if (isVpHorizontal == (scaledDy > scaledDx)) {
                                parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // At the child's edge this releases the gesture so the pager can
                                // page.
                                val canScroll = canChildScroll(if (isVpHorizontal) dx else dy, orientation)
                                parent.requestDisallowInterceptTouchEvent(canScroll)
                            }
                        }
                    }
                }
            }
        }
        // Only the disallow flags change; interception itself is always left to FrameLayout.
        return super.onInterceptTouchEvent(ev)
    }
}

/*
 * A custom View that draws workout progress as a row of equal-width slots, one per element.
 * presenter.segments gives the element count of each segment, and presenter.currentPosition gives
 * the current segment index and the element index within it. Assigning a presenter triggers a
 * redraw. onDraw switches to a compact mode when a slot is too narrow for an element. In that mode
 * it draws continuous tracks and a position marker. Otherwise it draws each element as a rounded
 * rectangle coloured by its state, with a track behind multi-element segments. onMeasure fixes the
 * height from the style.
 */
package com.telvora.android.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import progressbar.ProgressBarStyle
import progressbar.OGSessionProgressBarPresenter

/**
 * Displays the progress for a workout
 */
class OGSessionProgressBar(context: Context, attrSet: AttributeSet?) : View(context, attrSet) {

    /**
     * drawSegment maps COMPLETED to fillPaint, ACTIVE to primaryPaint and UPCOMING to
     * highlightPaint.
     */
    enum class ElementState {
        COMPLETED,
        ACTIVE,
        UPCOMING
    }

    private val drawStyle: ProgressBarStyle = ProgressBarStyle(context)
    /**
     * A single rect is reused for every shape drawn.
     */
    private val segmentBounds = RectF()

    /**
     * With the default single segment of 0 elements, the total is 0. Float division then makes the
     * slot width infinite, compact mode is not chosen, and no segment with quantity 0 is drawn, so
     * nothing appears.
     */
    var presenter: OGSessionProgressBarPresenter = OGSessionProgressBarPresenter(
        listOf(0),
        Pair(0, 0)
    )
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Slot i spans i·w to (i+1)·w and is inset by a gutter on both sides. The overflow gutter
     * replaces the standard one when the standard gutters would leave less width than the element
     * height. For example, with w 40, standardGutter 8 and elementHeight 30, 40 − 16 = 24 is less
     * than 30, so the overflow gutter is used.
     */
    fun drawSegment(canvas: Canvas, i: Int, segmentWidth: Float, state: ElementState) {
        val elementInset = 0f
        val elementMarginTop = drawStyle.elementMarginTop
        val elementHeight = drawStyle.elementHeight
        val elementMarginBottom = elementMarginTop + elementHeight
        val innerGutter = when {
            (segmentWidth - 2 * drawStyle.standardGutter) < elementHeight -> drawStyle.overflowGutter
            else -> drawStyle.standardGutter
        }

        val left = elementInset + (i * segmentWidth) + innerGutter
        val right = (segmentWidth - elementInset) - innerGutter + (i * segmentWidth)

        segmentBounds.set(left, elementMarginTop, right, elementMarginBottom)

        val paint = when(state) {
            ElementState.COMPLETED -> drawStyle.fillPaint
            ElementState.ACTIVE -> drawStyle.primaryPaint
            ElementState.UPCOMING -> drawStyle.highlightPaint
        }

        val rx: Float = drawStyle.elementCorner
        val ry: Float = drawStyle.elementCorner

        canvas.drawRoundRect(segmentBounds, rx, ry, paint)
    }

    public override fun onDraw(canvas: Canvas) {
        val presenter = presenter ?: run {
            super.onDraw(canvas)
            return
        }

        val segments: List<Int> = presenter.segments
        // every element of a segment takes one slot
        val totalEntries = segments.sum()
        // Example: a width of 300 with segments [1, 3, 1] gives 5 slots of 60 px each.
        val segmentWidth: Float = width.toFloat() / totalEntries

        // Compact mode applies when a slot minus two overflow gutters is narrower than one
        // element.
        if ((segmentWidth - 2 * drawStyle.overflowGutter) < drawStyle.elementHeight) { // compact mode

            val rx: Float = drawStyle.setCorner
            val ry: Float = drawStyle.setCorner

            var left: Float
            var right: Float

            // number of elements before the current position
            var totalPrevious = 0
            // Counts the elements before the current one. With [1, 3, 1] and position (1, 2), this
            // gives 1 + 2 = 3.
            segments.forEachIndexed { index, quantity ->
                if (index < presenter.currentPosition.first) {
                    totalPrevious += quantity
                } else if (index == presenter.currentPosition.first) {
                    totalPrevious += presenter.currentPosition.second
                }
            }
            var flatProgressIndex: Int = 0

            // The x offset, before the gutter, of the current element. It splits the done part
            // from the remaining part.
            val segmentedSpacing = (totalPrevious * segmentWidth)
            val th = drawStyle.elementHeight
            val mt = drawStyle.elementMarginTop
            val mb = mt + th
            val c = drawStyle.overflowGutter

            // background
            left = segmentedSpacing + c
            right = width - c

            segmentBounds.set(left, mt, right, mb)
            canvas.drawRoundRect(segmentBounds, rx, ry, drawStyle.highlightPaint)

            // base track
            left = c
            right = segmentedSpacing + c

            segmentBounds.set(left, mt, right, mb)
            canvas.drawRoundRect(segmentBounds, rx, ry, drawStyle.fillPaint)

            // inner fill track
            left = (segmentedSpacing + c) - (th / 2f)
            right = left + th

            segmentBounds.set(left, mt, right, mb)
            canvas.drawRoundRect(segmentBounds, rx, ry, drawStyle.primaryPaint)


            // Draw Full Width Segments Only
            segments.forEach() { quantity ->
                when {
                    quantity == 1 -> {
                        flatProgressIndex += 1
                    }
                    quantity > 1 -> {

                        left = flatProgressIndex * segmentWidth + c
                        right = left + (quantity * segmentWidth) - c

                        segmentBounds.set(left, 0f, right, drawStyle.setHeight)
                        flatProgressIndex += quantity

                        canvas.drawRoundRect(
                            segmentBounds,
                            drawStyle.setCorner,
                            drawStyle.setCorner,
                            drawStyle.trackPaint
                        )
                    }
                }
            }
        } else {
            // draw segments individually
            var flatProgressIndex = 0

            // Iterate over entries
            segments.forEachIndexed() { i, quantity ->
                when {
                    // A single-element segment takes its state only from its segment index
                    // compared with the current segment.
                    quantity == 1 -> {
                        drawSegment(
                            canvas, flatProgressIndex, segmentWidth, when {
                                i < presenter.currentPosition.first -> {
                                    ElementState.COMPLETED
                                }
                                i == presenter.currentPosition.first  -> {
                                    ElementState.ACTIVE
                                }

                                else -> {
                                    ElementState.UPCOMING
                                }
                            }
                        )

                        flatProgressIndex += 1
                    }
                    // The track spans all of the segment's slots with no gutter and is drawn
                    // before its elements, which sit on top of it.
                    quantity > 1 -> {
                        val c = drawStyle
                        val left: Float = ((flatProgressIndex * segmentWidth) + 0f)
                        val right: Float = left + (quantity * segmentWidth)
                        segmentBounds.set(left, 0f, right, drawStyle.setHeight)
                        canvas.drawRoundRect(
                            segmentBounds,
                            c.setCorner,
                            c.setCorner,
                            drawStyle.trackPaint
                        )

                        // Draw circular segments
                        for (j in (0 until quantity)) {
                            // Determine the segment state
                            val elementState = when {
                                // Example: with [1, 3, 1] at position (1, 1), the slots read
                                // COMPLETED, COMPLETED, ACTIVE, UPCOMING, UPCOMING. A segment with
                                // 0 or fewer elements draws nothing and does not advance
                                // flatProgressIndex.
                                i < presenter.currentPosition.first -> {
                                    ElementState.COMPLETED
                                }
                                i == presenter.currentPosition.first -> {
                                    if (j < presenter.currentPosition.second) {
                                        ElementState.COMPLETED
                                    } else if (j == presenter.currentPosition.second) {
                                        ElementState.ACTIVE
                                    } else {
                                        ElementState.UPCOMING
                                    }
                                }

                                else -> {
                                    ElementState.UPCOMING
                                }
                            }

                            drawSegment(canvas, flatProgressIndex, segmentWidth, elementState)

                            flatProgressIndex += 1
                        }
                    }
                }
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is taken from the spec size whatever its mode. The height is the element
        // height plus elementMarginTop above and below.
        val measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val h = drawStyle.elementHeight + (2 * drawStyle.elementMarginTop)
        setMeasuredDimension (measuredWidth, h.toInt())
    }
}

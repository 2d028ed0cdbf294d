/*
 * Fills the area beneath a U-shaped curve that dips from the top corners to the bottom centre,
 * leaving the space above the curve transparent. onLayout rebuilds the path for the current size
 * and onDraw fills it. The colour comes from attrsSecondary, falling back to the default
 * background colour.
 */
package life.ongo.android.app.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.AppStyleables

class OGCurvedView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val path = Path()
    private val paint = Paint().apply {
        style = Paint.Style.FILL
        strokeWidth = 0f
        strokeCap = Paint.Cap.ROUND
        color = context.getColor(R.color.default_bg_color)
        isAntiAlias = true
    }

    init {
        context.obtainStyledAttributes(attrs, AppStyleables.attrsSecondary).apply {
            try {
                // Index 0 of attrsSecondary. If the attribute is missing the default
                // colour set above is kept.
                paint.color = getColor(0, paint.color)
            } finally {
                recycle()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        path.apply {
            reset()
            moveTo(0f, 0f)
            // The control point sits at twice the height, so the curve's midpoint lands exactly on
            // the bottom edge: for a height of 100 the midpoint y is 0.25·0 + 0.5·200 + 0.25·0 =
            // 100.
            quadTo(width / 2f, height * 2f, width.toFloat(), 0f)
            lineTo(width.toFloat(), height.toFloat())
            lineTo(0f, height.toFloat())
            lineTo(0f, 0f)
            close()
        }
    }
}

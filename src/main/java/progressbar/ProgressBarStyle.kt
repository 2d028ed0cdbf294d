/*
 * Builds the paints and dimensions used to draw the session progress bar, all read once from the
 * given Context when it is constructed.
 */
package progressbar

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import kotlin.math.roundToInt

class ProgressBarStyle(context: Context) {
    /**
     * Translucent white track: alpha 36 of 255, about 14% opacity.
     */
    val trackPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(36, 255, 255, 255)
        style = Paint.Style.FILL
    }

    val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The primary action color at 40% opacity: 255 × 0.4 gives an alpha of 102, keeping the
        // color's red, green and blue.
        val orange = context.getColor(R.color.og_primary_action)
        color = Color.argb(
            (255 * 0.4f).roundToInt(),
            android.graphics.Color.red(orange),
            android.graphics.Color.green(orange),
            android.graphics.Color.blue(orange)
        )
        style = Paint.Style.FILL
    }

    val primaryPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.og_primary_action)
        style = Paint.Style.FILL
    }

    val highlightPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // White at 30% opacity: 255 × 0.3 = 76.5, which rounds to an alpha of 77.
        color = Color.argb((255 * 0.3f).roundToInt(), 255, 255, 255)
        style = Paint.Style.FILL
    }

    /**
     * getDimension returns pixels already scaled for the device density.
     */
    val setHeight = context.resources.getDimension(R.dimen.session_progressbar_set_height)
    val setCorner = context.resources.getDimension(R.dimen.session_progressbar_set_corner)
    val elementHeight = context.resources.getDimension(R.dimen.session_progressbar_element_height)
    val elementCorner =
        context.resources.getDimension(R.dimen.session_progressbar_element_corner)
    val elementMarginTop =
        context.resources.getDimension(R.dimen.session_progressbar_element_margin_top)
    val standardGutter =
        context.resources.getDimension(R.dimen.session_progressbar_standard_gutter)
    val overflowGutter =
        context.resources.getDimension(R.dimen.session_progressbar_overflow_gutter)
}

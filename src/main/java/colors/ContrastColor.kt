package colors

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

/**
 * Whichever of the colours [colorRes] and [alternateColorRes] contrasts more with [background];
 * on a tie the first.
 */
fun contrastColor(context: Context, background: Int, colorRes: Int, alternateColorRes: Int): Int {
    val color = ContextCompat.getColor(context, colorRes)
    val alternateColor = ContextCompat.getColor(context, alternateColorRes)
    return if (ColorUtils.calculateContrast(color, background) < ColorUtils.calculateContrast(alternateColor, background)) {
        alternateColor
    } else {
        color
    }
}

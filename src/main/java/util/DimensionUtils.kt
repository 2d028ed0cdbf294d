package util

import android.content.Context
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to pixels with the display metrics of the given context.
 */
object DimensionUtils {
    fun dpToPx(dp: Int, context: Context): Int = dpToPx(dp.toFloat(), context).roundToInt()

    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}

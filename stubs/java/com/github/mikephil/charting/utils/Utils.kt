// Stand-in for MPAndroidChart's utilities (not served here): dp to pixels on this device's screen.
package com.github.mikephil.charting.utils

import android.content.res.Resources

object Utils {
    @JvmStatic
    fun convertDpToPixel(dp: Float) = dp * Resources.getSystem().displayMetrics.density
}

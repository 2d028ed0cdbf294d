// Stand-in for MPAndroidChart's line data set (not served here): the points of one line and how it is drawn.
package com.github.mikephil.charting.data

import android.graphics.Color

class LineDataSet(val entries: List<Entry>, val label: String?) {
    var colors = listOf(Color.BLUE)
        private set
    var lineWidth = 1f
    var fillColor = Color.BLUE
    var fillAlpha = 85
    var isHighlightEnabled = true
    var isDrawCirclesEnabled = true
        private set
    var isDrawFilledEnabled = false
        private set

    fun setColors(vararg colors: Int) {
        this.colors = colors.toList()
    }

    fun setDrawCircles(enabled: Boolean) {
        isDrawCirclesEnabled = enabled
    }

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilledEnabled = enabled
    }
}

// Stand-in for MPAndroidChart's line chart data (not served here): the data sets a line chart draws, and
// whether each point's value is written beside it.
package com.github.mikephil.charting.data

class LineData(vararg dataSets: LineDataSet) {
    val dataSets = dataSets.toList()
    var isDrawValuesEnabled = true
        private set

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }
}

// Stand-in for MPAndroidChart's x axis (not served here): its labels go under or over the plot.
package com.github.mikephil.charting.components

class XAxis : AxisBase() {
    var position = XAxisPosition.TOP

    enum class XAxisPosition {
        TOP, BOTTOM
    }
}

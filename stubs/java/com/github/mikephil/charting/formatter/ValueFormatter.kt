// Stand-in for MPAndroidChart's value formatter (not served here): turns an axis value into its label.
package com.github.mikephil.charting.formatter

open class ValueFormatter {
    open fun getFormattedValue(value: Float): String = value.toString()
}

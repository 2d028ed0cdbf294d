// Stand-in for MPAndroidChart's y axis (not served here). This chart draws its y axes only as grid lines.
package com.github.mikephil.charting.components

class YAxis : AxisBase()

// Stand-in for MPAndroidChart's chart legend (not served here). This chart draws no legend.
package com.github.mikephil.charting.components

class Legend : ComponentBase()

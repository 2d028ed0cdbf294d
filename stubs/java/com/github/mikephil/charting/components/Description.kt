// Stand-in for MPAndroidChart's chart description (not served here). This chart draws no description text.
package com.github.mikephil.charting.components

class Description : ComponentBase()

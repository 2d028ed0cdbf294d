// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only by JitPack): the part every chart
// component shares, whether it is drawn.
package com.github.mikephil.charting.components

abstract class ComponentBase {
    var isEnabled = true
}

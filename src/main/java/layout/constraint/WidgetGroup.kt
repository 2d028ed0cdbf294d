/*
 * Holds a growable array of child LocationItems and hands them on as a group. addChildrenToSolver
 * first records every child in dimensionState.a, then passes each child to q.Z in insertion order.
 * copy rebuilds the children from a source group through a widget map. reset is deliberately
 * empty.
 */
package layout.constraint

import androidx.constraintlayout.core.widgets.analyzer.p_2
import kotlin.jvm.internal.q
import java.util.Arrays

open class WidgetGroup : LocationItem(), BaseFragment {
    @JvmField
    var mChildren = arrayOfNulls<LocationItem?>(4)
    @JvmField
    var childCount = 0

    fun addChild(widget: LocationItem?) {
        // A group never adds itself or a null, so the array holds only real, distinct-from-this
        // widgets up to childCount.
        if (widget === this || widget == null) {
            return
        }
        // The capacity doubles only when full: the fifth child grows the array from 4 to 8 slots.
        if (childCount + 1 > mChildren.size) {
            mChildren = Arrays.copyOf(mChildren, mChildren.size * 2)
        }
        mChildren[childCount] = widget
        childCount++
    }

    fun addChildrenToSolver(
        optimizationLevel: Int,
        dimensionState: p_2,
        widgetGroups: ArrayList<LocationItem?>
    ) {
        for (i in 0 until childCount) {
            val widget = mChildren[i]
            // The contains check keeps each child in dimensionState.a at most once, even when a
            // group is processed repeatedly.
            if (!dimensionState.a.contains(widget)) {
                dimensionState.a.add(widget)
            }
        }
        for (i in 0 until childCount) {
            q.Z(mChildren[i], optimizationLevel, widgetGroups, dimensionState)
        }
    }

    override fun reset() {}
    public override fun copy(src: LocationItem, map: HashMap<LocationItem?, LocationItem?>) {
        super.copy(src, map)
        val win = src as WidgetGroup
        // Counting restarts at zero so addChild refills from slot 0; a source child with no entry
        // in map yields null and is skipped, so the copy can end with fewer children.
        childCount = 0
        val cSize: Int = win.childCount
        for (i in 0 until cSize) {
            addChild(map[win.mChildren[i]])
        }
    }
}

package life.ongo.android.app.fragments.community

import android.view.View
import android.widget.PopupMenu

/**
 * A popup of a menu's choices at an anchor, the checked one marked; the chosen item's position among
 * [ids] goes to [onSelected].
 */
object FilterPopup {
    fun launch(anchor: View, menuRes: Int, checkedIndex: Int?, vararg ids: Int, onSelected: (Int) -> Unit) {
        val popup = PopupMenu(anchor.context, anchor)
        popup.inflate(menuRes)
        popup.menu.setGroupCheckable(0, true, true)
        checkedIndex?.let { index -> ids.getOrNull(index)?.let { popup.menu.findItem(it)?.isChecked = true } }
        popup.setOnMenuItemClickListener { item ->
            val index = ids.indexOf(item.itemId)
            if (index >= 0) onSelected(index)
            index >= 0
        }
        popup.show()
    }
}

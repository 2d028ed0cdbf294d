/*
 * Builds a text-selection action-mode menu with Copy, Paste, Cut and Select All entries only for
 * the callbacks that are set, and routes clicks on them. onCreateMenu adds the first set of
 * entries, onPrepareMenu brings the menu back in line with the callback fields, and onItemClicked
 * dispatches by item id. The callbacks are mutable, so clearing or setting one before the next
 * prepare removes or adds its entry.
 */
package app.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

import androidx.compose.ui.platform.actionmodecallback.MenuItemOption

import defaults.DefaultValueHolder

class ActionModeCallbackHelper(val onInvalidate: () -> Unit) {

    var state: DefaultValueHolder? = DefaultValueHolder.DEFAULT
    var onCopy: (() -> Unit)? = null
    var onPaste: (() -> Unit)? = null
    var onCut: (() -> Unit)? = null
    var onSelectAll: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun addMenuItem(menu: Menu, item: MenuItemOption) {
            // Every entry goes in group 0, and the option's order fixes its position; it shows in
            // the bar when there is room.
            menu.add(0, item.id, item.order, item.titleResource)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        @JvmStatic
        fun updateMenuItem(menu: Menu, item: MenuItemOption, callback: (() -> Unit)?) {
            if (callback != null) {
                // This check keeps repeated prepare calls from adding a second entry with the same
                // id.
                if (menu.findItem(item.id) == null) {
                    addMenuItem(menu, item)
                }
            } else menu.findItem(item.id)?.let {
                menu.removeItem(item.id)
            }
        }
    }

    fun onCreateMenu(mode: ActionMode?, menu: Menu?) {
        // Unlike onPrepareMenu, a null argument here throws IllegalArgumentException instead of
        // returning false.
        requireNotNull(menu) { "onCreateActionMode requires a non-null menu" }
        requireNotNull(mode) { "onCreateActionMode requires a non-null mode" }

        if (onCopy != null) addMenuItem(menu, MenuItemOption.Copy)
        if (onPaste != null) addMenuItem(menu, MenuItemOption.Paste)
        if (onCut != null) addMenuItem(menu, MenuItemOption.Cut)
        if (onSelectAll != null) addMenuItem(menu, MenuItemOption.SelectAll)
    }

    fun onPrepareMenu(mode: ActionMode?, menu: Menu?): Boolean {
        if (mode == null || menu == null) {
            return false
        }

        updateMenuItem(menu, MenuItemOption.Copy, onCopy)
        updateMenuItem(menu, MenuItemOption.Paste, onPaste)
        updateMenuItem(menu, MenuItemOption.Cut, onCut)
        updateMenuItem(menu, MenuItemOption.SelectAll, onSelectAll)

        return true
    }

    fun onItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // A null item throws NullPointerException. An unknown id returns false and leaves the mode
        // open.
        when (item!!.itemId) {
            MenuItemOption.Copy.id -> {
                onCopy?.invoke()
            }
            MenuItemOption.Paste.id -> {
                onPaste?.invoke()
            }
            MenuItemOption.Cut.id -> {
                onCut?.invoke()
            }
            MenuItemOption.SelectAll.id -> {
                onSelectAll?.invoke()
            }
            else -> {
                return false
            }
        }
        // Any known id finishes the mode, even when its callback was cleared after the last
        // prepare and nothing was invoked.
        mode?.finish()
        return true
    }
}

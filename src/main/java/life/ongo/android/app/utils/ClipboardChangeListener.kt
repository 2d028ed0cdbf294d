/*
 * Refreshes the owner's Refreshable each time the primary clip changes.
 */
package life.ongo.android.app.utils

import android.content.ClipboardManager
import bindings.g_2

class ClipboardChangeListener(private val owner: g_2):
    ClipboardManager.OnPrimaryClipChangedListener {
    override fun onPrimaryClipChanged() {
        // The cast throws ClassCastException when owner.b is not a Refreshable.
        val refreshable: Refreshable = owner.b as Refreshable
        refreshable.refresh()
    }
}

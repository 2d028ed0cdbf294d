package life.ongo.android.app.viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModel
import java.util.concurrent.ConcurrentHashMap
import life.ongo.android.app.managers.OGSessionManager
import logging.AppLogHolder

/**
 * Keeps seek state per item id in a concurrent map, so saving and reading can happen on different
 * threads.
 */
class PlaybackPositionViewModel(
    val sessionManager: OGSessionManager
) : ViewModel() {
    /**
     * Saved seek state bundles by item id
     */
    var playbackPositions = ConcurrentHashMap<String, Bundle>()

    @JvmField
    var ready: Boolean = true

    var itemCount = 0

    /**
     * Returns the saved seek state of an item, or a new one holding the item's elapsed time
     */
    fun getSeekState(itemId: String?): Bundle? {
        var bundle: Bundle? = null
        try {
            val element = sessionManager.elementState.value
                ?.find { it.objectId == itemId }
            // A saved bundle wins. Otherwise a fresh bundle holds the element's elapsed time, or
            // -1 when no element matches. The fresh bundle is not stored in the map.
            bundle = playbackPositions[itemId] ?: Bundle().apply { putLong("currentItemSeekTime", (element?.elapsedTime ?: -1).toLong()) }
        } catch (e: Exception) {
            AppLogHolder.e()
        }

        // Null only when an exception was caught above.
        return bundle
    }

    // ==========================================================================
    // Functions
    // ==========================================================================

    /**
     * The state an element page saved for an item (its entered values, its timer), or null when
     * it saved none.
     */
    fun getElementState(itemId: String?): Bundle? = itemId?.let { playbackPositions[it] }

    /**
     * Stores the seek state of an item
     */
    fun saveSeekState(state: Bundle, itemId: String?) {
        // Null ids are ignored because ConcurrentHashMap rejects null keys. Saving again under the
        // same id replaces the earlier state.
        if (itemId != null) {
            try {
                playbackPositions[itemId] = state
            } catch (e: Exception) {
                AppLogHolder.e()
            }
        }
    }

}

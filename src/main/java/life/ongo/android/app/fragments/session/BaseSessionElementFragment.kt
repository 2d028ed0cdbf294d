package life.ongo.android.app.fragments.session

import androidx.fragment.app.Fragment
import life.ongo.android.app.fragments.session.info.AudioElementFragment

/**
 * Base for pages in the session pager. host, elementIndex and elapsedTime stay null until
 * assigned, and a null blocks the save in onPause.
 */
abstract class OGSessionElementFragment : Fragment() {
    open fun isAudioElement(): Boolean = this is AudioElementFragment

    var host: SessionCallback? = null
    /** The host under the name the timed and strength pages use. */
    val sessionHost: SessionCallback?
        get() = host
    var elementIndex: Int? = null
    var elapsedTime: Long? = null
    override fun onPause() {
        super.onPause()

        // Save the last known play time of the element
        val sessionManager = (host as SessionFragment?)?.viewModel?.sessionManager
        // Only audio elements persist progress. Nothing is saved if the index, the host's session
        // manager or the element's state entry is missing.
        if (elementIndex != null && isAudioElement() && sessionManager != null) {
            (sessionManager.elementState.value?.get(elementIndex!!))?.let {
                it.elapsedTime = elapsedTime
                sessionManager.saveSessionProgressElement(it)
            }
        }
    }
}

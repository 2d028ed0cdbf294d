package life.ongo.android.app.viewmodels

import com.telvora.session.viewmodel.SessionViewModel
import java.util.concurrent.ConcurrentHashMap
import life.ongo.android.app.utils.file.FileStreamWriter

/**
 * The session player's record of a session's files: whether they are being fetched, and the
 * download state noted for each session id. The player streams its media through the download
 * cache, so a session with no state noted is simply played from the network.
 */
class SessionFileCache(val sessionViewModel: SessionViewModel, val fileSerializer: FileStreamWriter) {

    /** Set while a session's files are being fetched; the player clears it when a session starts or ends. */
    var downloading = false

    private val states = ConcurrentHashMap<String, Boolean>()

    /** The noted state of the session's files (true when all of them are in the cache), or null. */
    fun downloadStateFor(sessionId: String): Boolean? = states[sessionId]

    /** Stops fetching the session's files and forgets its state. */
    fun cancel(sessionId: String) {
        downloading = false
        states.remove(sessionId)
    }

    /** True when the current session's files are all in the cache. */
    fun isCached(): Boolean = !downloading && sessionViewModel.nodeViewModelProvider.sessionId?.let { states[it] } == true
}

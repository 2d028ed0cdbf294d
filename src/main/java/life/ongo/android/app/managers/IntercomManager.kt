package life.ongo.android.app.managers

import io.intercom.android.sdk.Intercom

/**
 * Whether Intercom was set up at start (OGApplication does it, and a failure there leaves it
 * unset), so callers can skip support-chat calls that would otherwise throw.
 */
object IntercomManager {
    val isInitialized: Boolean
        get() = try {
            Intercom.client()
            true
        } catch (e: IllegalStateException) {
            false
        }
}

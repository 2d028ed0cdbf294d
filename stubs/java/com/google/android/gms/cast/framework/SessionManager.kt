// Stand-in for the Google Cast framework's session manager (not served here). No cast session ever starts,
// so there is no current session and ending it does nothing.
package com.google.android.gms.cast.framework

class SessionManager internal constructor() {
    val currentSession: CastSession? = null

    fun endCurrentSession(stopCasting: Boolean) {
    }
}

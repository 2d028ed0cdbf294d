// Stand-in for the Google Cast framework's shared context (not served here). There is no cast device to
// find: the session manager never holds a session.
package com.google.android.gms.cast.framework

import android.content.Context

class CastContext private constructor() {
    val sessionManager = SessionManager()

    companion object {
        private val shared by lazy { CastContext() }

        @JvmStatic
        fun getSharedInstance(context: Context): CastContext = shared
    }
}

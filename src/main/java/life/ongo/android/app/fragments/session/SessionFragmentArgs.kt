/*
 * Navigation arguments for the session screen, with a fromBundle reader. When a key is missing
 * from the Bundle, the reader uses the same default as the constructor: "session" for the id, and
 * false for both flags.
 */
package life.ongo.android.app.fragments.session

import android.os.Bundle
import androidx.navigation.NavArgs

data class SessionFragmentArgs(
        val sessionId: String? = "session",
        val isResumeSession: Boolean = false,
        val isExpert: Boolean = false,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionFragmentArgs {
            // The class loader is set before any value is read, so that values are unparcelled
            // with this app's loader.
            bundle.classLoader = SessionFragmentArgs::class.java.classLoader
            val __sessionId : String?
            if (bundle.containsKey("sessionId")) {
                // If the key is present but holds null, the result is null, not the "session"
                // default.
                __sessionId = bundle.getString("sessionId")
            } else {
                __sessionId = "session"
            }
            val __isResumeSession : Boolean
            if (bundle.containsKey("isResumeSession")) {
                __isResumeSession = bundle.getBoolean("isResumeSession")
            } else {
                __isResumeSession = false
            }
            val __isExpert : Boolean
            if (bundle.containsKey("isExpert")) {
                __isExpert = bundle.getBoolean("isExpert")
            } else {
                __isExpert = false
            }
            return SessionFragmentArgs(
                    __sessionId,
                    __isResumeSession,
                    __isExpert,
            )
        }
    }

}

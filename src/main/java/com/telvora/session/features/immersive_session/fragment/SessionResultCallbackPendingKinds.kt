package com.telvora.session.features.immersive_session.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult

/*
 * Type 0 of SessionResultCallback (the session player v2's run tracker start, RunTrackerStartFragment,
 * not in the build yet), moved here unchanged from SessionResultCallback.kt so its type 1 (the session
 * player's run tracker element) compiles; it moves back when RunTrackerStartFragment joins. This file
 * stays on left-out.txt.
 */
private class SessionResultCallbackPendingKinds(private val fragment: Any, private val type: Int) {
    fun onActivityResult(result: ActivityResult) {
        if (type == 0) {
            (fragment as RunTrackerStartFragment).run {
                // Only RESULT_OK advances; a cancelled run leaves the session on this node.
                if (result.resultCode == Activity.RESULT_OK) {
                    immersiveSession?.advance()
                }
            }
        }
    }
}

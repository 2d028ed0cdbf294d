package com.telvora.session.features.immersive_session.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.RunTrackerElementFragment

/**
 * Handles what to do when run is completed
 */
class SessionResultCallback(private val fragment: Fragment, private val type: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // Any type but 0 requires a RunTrackerElementFragment; a mismatch throws
        // ClassCastException. Type 0 (the v2 run tracker start) waits in SessionResultCallbackPendingKinds.
        if (type != 0) {
            (fragment as RunTrackerElementFragment).run {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The callback must be a SessionFragment or the cast throws; a null callback
                    // is skipped.
                    val sessionCallback = host
                    if (sessionCallback != null) {
                        (sessionCallback as SessionFragment).goToNextElement()
                    }
                }
            }
        }
    }
}

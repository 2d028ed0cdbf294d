/*
 * Receives the run tracker's activity result and moves the session on. Type 0 treats the fragment
 * as a RunTrackerStartFragment and calls immersiveSession?.advance(). Any other type treats it as
 * a RunTrackerElementFragment and calls goToNextElement on its host. Results other than RESULT_OK
 * do nothing.
 */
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
        // The cast depends on type alone, so passing a fragment of the other class throws
        // ClassCastException.
        if (type == 0) {
            (fragment as RunTrackerStartFragment).run {
                if (result.resultCode == Activity.RESULT_OK) {
                    immersiveSession?.advance()
                }
            }
        } else {
            (fragment as RunTrackerElementFragment).run {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A null host skips the step; a host that is not a SessionFragment throws on
                    // the cast.
                    val sessionCallback = host
                    if (sessionCallback != null) {
                        (sessionCallback as SessionFragment).goToNextElement()
                    }
                }
            }
        }
    }
}

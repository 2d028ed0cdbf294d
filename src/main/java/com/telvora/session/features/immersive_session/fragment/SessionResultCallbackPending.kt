package com.telvora.session.features.immersive_session.fragment

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.RunTrackerElementFragment

/*
 * The branch of SessionResultCallback.onActivityResult for the session player v1's run element
 * (RunTrackerElementFragment, SessionFragment), whose screens are not in the build yet: moved here
 * unchanged; it goes back into the callback's else branch when they join.
 */
private fun pendingRunElementResult(fragment: Fragment, result: ActivityResult) {
            (fragment as RunTrackerElementFragment).run {
                if (result.resultCode == Activity.RESULT_OK) {
                    // The callback must be a SessionFragment or the cast throws; a null callback
                    // is skipped.
                    val sessionCallback = callback
                    if (sessionCallback != null) {
                        (sessionCallback as SessionFragment).onRunFinished()
                    }
                }
            }
}

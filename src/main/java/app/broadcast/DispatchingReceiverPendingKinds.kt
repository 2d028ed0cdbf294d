package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment
import life.ongo.android.app.models.api.session.OGLocationDataPoint

/*
 * The app kind of DispatchingReceiver whose target is not in the build yet: kind 11 (the run
 * tracker map, which the run tracker brings), moved here unchanged from DispatchingReceiver.kt so its
 * other kinds (12, 13, 15 and the session v2 stop) compile. It moves back into DispatchingReceiver when
 * RunTrackerMapFragment joins; until then this file stays on left-out.txt.
 */
private class DispatchingReceiverPendingKinds(var kind: Int, var target: Any?) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            11 -> {
                // A null intent or missing lastLocation extra does nothing.
                intent?.getParcelableExtra<OGLocationDataPoint>("lastLocation")?.let { intentExtra ->
                    (target as RunTrackerMapFragment).moveCamera(intentExtra, true)
                }
            }
        }
    }
}

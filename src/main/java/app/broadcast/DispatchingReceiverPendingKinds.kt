package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.app.Service
import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.services.android.OGSessionV2Service

/*
 * The app kinds of DispatchingReceiver whose targets are not in the build yet: kind 11 (the run
 * tracker map, which the run tracker brings) and the session v2 stop (OGSessionV2Service, the session
 * player v2), moved here unchanged from DispatchingReceiver.kt so its session kinds (12, 13, 15)
 * compile. Each moves back into DispatchingReceiver when its class joins; until then this file
 * stays on left-out.txt.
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
            else -> {
                (target as OGSessionV2Service).let { service ->
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    service.stopSelf()
                }
            }
        }
    }
}

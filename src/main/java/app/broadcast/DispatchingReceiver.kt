/*
 * A BroadcastReceiver whose onReceive branches on kind to act on target. It can restore a
 * SessionFragment's page and playback position, sync a CountdownElementFragment, suspend an
 * OGSessionService, move a RunTrackerMapFragment camera, or stop an OGSessionV2Service. Each
 * branch casts target to its own type, so the caller must pair each kind with a matching target.
 * Any other kind, KIND_NONE included, takes the last branch.
 */
package app.broadcast

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import life.ongo.android.app.fragments.run_tracker.RunTrackerMapFragment
import life.ongo.android.app.fragments.session.ScrollToPageOnLayoutListener
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.fragments.session.activity.CountdownElementFragment
import life.ongo.android.app.models.api.session.OGLocationDataPoint
import life.ongo.android.app.services.android.OGSessionService
import life.ongo.android.app.services.android.OGSessionV2Service

class DispatchingReceiver : BroadcastReceiver {

    // Selects which receiver behaviour onReceive runs for the target
    var kind: Int = KIND_NONE
    /**
     * A null target makes any branch's cast throw, because every cast is to a non-null type.
     */
    var target: Any? = null

    companion object {
        const val KIND_NONE = 0
    }

    constructor(target: Any?, kind: Int)
            : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * The third argument is discarded, so this behaves like the two-argument constructor.
     */
    constructor(target: Any?, kind: Int, ignored: Int)
            : super() {
        this.kind = kind
        this.target = target
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (this.kind) {
            12 -> {
                val currentItemIndex = intent!!.getIntExtra("currentItemIndex", -1)
                // The scroll waits for the next global layout through a listener, not an immediate
                // page change.
                if (currentItemIndex > -1) {
                    (target as SessionFragment).viewPager.let { pager ->
                        pager.viewTreeObserver.let { observer ->
                            observer.addOnGlobalLayoutListener(ScrollToPageOnLayoutListener(target as SessionFragment, currentItemIndex, observer))
                        }
                    }
                }
                val seekTime = intent.getLongExtra("currentItemSeekTime", -1L)
                // The seek is independent of the page check, so either extra may be present alone.
                if (seekTime > -1L) {
                    (target as SessionFragment).exoPlayer.let { player ->
                        player.seekTo(seekTime)
                    }
                }
            }
            13 -> {
                // The extra is divided by 1000. For example, 4500 becomes 4 through integer
                // division, and a missing extra (-1) truncates to 0.
                val startPosition = intent!!.getLongExtra("currentItemSeekTime", -1L) / 1000
                val newIndex = intent.getIntExtra("currentItemIndex", 0)

                // Only the fragment whose elementIndex matches reacts. A missing index defaults to
                // 0 and so matches element 0.
                if ((target as CountdownElementFragment).elementIndex == newIndex) {
                    (target as CountdownElementFragment).apply {
                        pendingDuration = startPosition.toDouble()
                        ignoreNextDiscontinuity = true
                        updateCountdownDisplay()
                    }
                }
            }
            15 -> {
                // The position is read before the service stops, so the suspend broadcast carries
                // it. The skip flag is set before stopSelf.
                val stopSuspendedAt = (target as OGSessionService).exoPlayer.currentPosition
                (target as OGSessionService).broadcastSuspended(stopSuspendedAt)
                (target as OGSessionService).skipPositionSave = true
                (target as OGSessionService).stopSelf()
            }
            11 -> {
                // A null intent or a missing lastLocation extra leaves the camera unmoved.
                intent?.getParcelableExtra<OGLocationDataPoint>("lastLocation")?.let { intentExtra ->
                    (target as RunTrackerMapFragment).moveCamera(intentExtra, true)
                }
            }
            else -> {
                (target as OGSessionV2Service).let { service ->
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    // The notification is removed before the service stops itself.
                    service.stopSelf()
                }
            }
        }
    }

}

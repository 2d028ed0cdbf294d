package life.ongo.android.app.fragments.run_tracker

import androidx.core.view.isVisible
import life.ongo.android.app.managers.RunTrackerManager
import life.ongo.android.app.models.local.run_tracker.AudioGuideRunner

/**
 * The run tracker's delayed actions, chosen by kind: 13 hides a run-tracker screen's seek controls
 * (RunTrackerUpdateReceiver posts it two seconds after the last seek); 15, the audio guide's
 * progress, which RunTrackerManager posts on its handler while the guide plays: it publishes the
 * player's position and posts itself again a second later for as long as the player is set to play.
 */
class RunTrackerRunnable(private val owner: Any, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            13 -> (owner as BaseRunTrackerFragment).binding.seekContainer.isVisible = false
            else -> {
                val manager = owner as RunTrackerManager
                val player = manager.audioPlayer ?: return
                manager.audioGuideBroadcaster.setValue(AudioGuideRunner(player.duration, player.currentPosition, player.isPlaying))
                if (player.playWhenReady) {
                    manager.handler?.postDelayed(this, 1000)
                }
            }
        }
    }
}

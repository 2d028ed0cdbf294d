/*
 * One receiver class serves both broadcasts a run-tracker screen listens to. type, fixed at
 * construction, picks whether onReceive updates the audio controls or forwards a presenter to the
 * fragment. The fragment creates one instance of each type and registers both while resumed.
 */
package life.ongo.android.app.fragments.run_tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.run_tracker.RunTrackerRunnable as f0_2
import life.ongo.android.app.models.local.run_tracker.AudioGuideRunner
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.utils.UnitConversionUtil

class RunTrackerUpdateReceiver(val fragment: BaseRunTrackerFragment, val type: Int) :
    BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            TYPE_AUDIO -> {
                // A missing "audio" extra leaves every control unchanged, and a null isPlaying
                // keeps the current play/pause icon.
                intent.getParcelableExtra<AudioGuideRunner?>("audio")?.let { runner ->

                    runner.isPlaying?.let { playing ->

                        fragment.binding.playPauseButton.setImageDrawable(
                            ContextCompat.getDrawable(
                                fragment.requireContext(),
                                if (playing) R.drawable.exo_controls_pause else R.drawable.exo_controls_play
                            )
                        )
                    }

                    // A null total or current gives 0, and Long values are narrowed with toInt.
                    // For example, total 180000 and current 45000 put the thumb a quarter of the
                    // way along.
                    fragment.binding.seekBar.max = runner.total?.toInt() ?: 0
                    fragment.binding.seekBar.progress = runner.current?.toInt() ?: 0
                    // On a seek the container is shown, and the pending runnable is removed and
                    // posted again 2000 ms later, so only the last of a burst of seek updates runs
                    // it. The time labels are updated only in this case.
                    if (runner.isSeek == true) {
                        fragment.binding.seekContainer.isVisible = true

                        if (fragment.hideControlsRunnable == null)
                            fragment.hideControlsRunnable = f0_2(fragment, 13)
                        fragment.binding.seekContainer.removeCallbacks(fragment.hideControlsRunnable!!)
                        fragment.binding.seekContainer.postDelayed(
                            fragment.hideControlsRunnable!!,
                            2000L
                        )
                        fragment.binding.elapsedText.text =
                            UnitConversionUtil.formatDuration(runner.current ?: 0L)
                        fragment.binding.durationText.text =
                            UnitConversionUtil.formatDuration(runner.total ?: 0L)
                    }
                }
            }

            else -> {

                // Any type other than TYPE_AUDIO takes this branch; a broadcast without a
                // "presenter" extra is ignored.
                intent.getParcelableExtra<RunTrackerPresenter?>("presenter")
                    ?.let {
                        fragment.onPresenterUpdate(it)
                    }
            }
        }

    }

    companion object {
        const val TYPE_AUDIO = 0
        const val TYPE_PRESENTER = 1
    }
}

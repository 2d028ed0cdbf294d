package life.ongo.android.app.fragments.run_tracker

import android.content.Intent
import android.widget.SeekBar

/**
 * The audio guide's seek bar on a run-tracker screen (kind 1): a position the runner drags to is
 * sent to the tracker service, which seeks its player there (SEEK_AUDIO, "seekAudioArgKey" in ms).
 */
class RunTrackerSeekBarListener(val fragment: BaseRunTrackerFragment, val kind: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        val context = fragment.context ?: return
        val intent = Intent("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SEEK_AUDIO")
            .putExtra("seekAudioArgKey", progress)
            .setPackage(context.packageName)
        context.sendBroadcast(intent)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}

/*
 * Shows remaining playback time as text in place of an ExoPlayer seek bar. The controller pushes
 * duration and position through setDuration and setPosition, which store the value and re-render
 * the label at once. Scrubbing, buffering, ad markers and key increments are ignored, so the bar
 * cannot seek.
 */
package life.ongo.android.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.ui.TimeBar.OnScrubListener
import life.ongo.android.app.utils.UnitConversionUtil
import kotlin.math.floor

class OGCommunityTimeBar(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), TimeBar {

    private val positionView by lazy { findViewById<TextView>(R.id.communityControlPosition) }
    /**
     * Both start at -1 for unknown; the label reads "--" until both are zero or more.
     */
    var mDuration: Long = -1L
    var mPosition: Long = -1L

    override fun setKeyCountIncrement(count: Int) {
    }

    override fun setKeyTimeIncrement(time: Long) {
    }

    init {
        View.inflate(context, R.layout.exo_community_timebar, this)
        // Must follow the inflate, as the lazy positionView looks inside that layout.
        updatePositionText()
    }

    override fun addListener(listener: OnScrubListener) {
        // not implemented
    }

    override fun removeListener(listener: OnScrubListener) {
        // not implemented: no listener is ever added
    }

    override fun setDuration(duration: Long) {
        this.mDuration = duration
        updatePositionText()
    }

    override fun setPosition(position: Long) {
        this.mPosition = position
        updatePositionText()
    }

    override fun setBufferedPosition(bufferedPosition: Long) {
        // not implemented
    }

    override fun setAdGroupTimesMs(adGroupTimesMs: LongArray?, playedAdGroups: BooleanArray?, adGroupCount: Int) {
        // not implemented
    }

    override fun getPreferredUpdateDelay(): Long {
        return 33
    }

    private fun updatePositionText() {
        val str = if (mDuration > -1 && mPosition > -1) {

            // Whole seconds remaining, rounded down: duration 95500 and position 10000 give 85.0.
            // Anything under a second left, such as 9400 of 10000, becomes 0 and shows "00:00".
            val secondsLeft = floor((mDuration - mPosition) / 1000.0)
            if (secondsLeft <= 0) {
                "00:00"
            } else {
                val system = UnitConversionUtil.currentSystem
                UnitConversionUtil.formatPaceMinutes(secondsLeft)
            }
        } else {
            "--"
        }
        positionView.text = str
    }
}

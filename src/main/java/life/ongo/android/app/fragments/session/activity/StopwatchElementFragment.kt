/*
 * Runs a stopwatch element. The button toggles running: a start resets the elapsed milliseconds in
 * pendingDuration and posts progressRunnable on mainHandler, and a stop removes it and logs the
 * elapsed seconds through the session manager. While running, startPlayback adds one frameDelayMs
 * to pendingDuration on each call and redraws, so the reading is a count of such steps rather than
 * wall-clock time. pendingDuration and running are saved to and restored from the session view
 * model per elementId, and onResume posts the tick again for a running stopwatch.
 */
package life.ongo.android.app.fragments.session.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.ui.databinding.SessionStopwatchElementBinding
import app.ongo.client.android.R
import com.telvora.core.unit_system.UnitMeasurementSystem
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.utils.UnitConversionUtil
import com.google.android.exoplayer2.ExoPlayer
import java.time.ZonedDateTime
import java.util.Locale
import java.util.UUID
import life.ongo.android.app.models.api.session.OGActivityLog

class StopwatchElementFragment : BaseElementFragment<SessionStopwatchElementBinding>() {
    companion object {}

    override fun getPlayer(): ExoPlayer
        = exoPlayer!!
    var exoPlayer: ExoPlayer? = null

    /**
     * Read by the button, startPlayback, onResume and onSaveInstanceState.
     */
    var running: Boolean = false

    private val stopStr by lazy { getString(R.string.stop) }
    private val startStr by lazy { getString(R.string.start) }

    override fun startPlayback() {
        if (running) {
            pendingDuration += frameDelayMs
            updateDisplay()
        }
    }

    private lateinit var binding: SessionStopwatchElementBinding

    public override fun bindViews(viewBinding: ViewDataBinding) {
        this.binding = viewBinding as SessionStopwatchElementBinding
    }

    override fun createBinding(): SessionStopwatchElementBinding {
        return binding
    }

    override fun updateControls() {
        createBinding().mTitle = arguments?.getString("title")
        createBinding().mSubtitle = startStr

        createBinding().button.setOnClickListener {
            // Each Start begins again from zero and does not continue after a Stop.
            running = !running

            if (running) {
                startGlobalPlayback()
            } else {
                stopGlobalPlayback()
            }
            updateDisplay()
        }

        updateDisplay()
    }

    /** Starts the stopwatch from zero: its clock ticks every frameDelayMs. */
    private fun startGlobalPlayback() {
        pendingDuration = 0.0
        mainHandler.postDelayed(progressRunnable, frameDelayMs)
    }

    /**
     * Stops the clock and logs the time taken, in seconds to two places, as a duration log of the
     * element's activity (its own group), which the session manager stores and queues for sync.
     */
    private fun stopGlobalPlayback() {
        mainHandler.removeCallbacks(progressRunnable)
        val seconds = String.format(Locale.ROOT, "%.2f", pendingDuration / 1000).toDouble()
        val log = OGActivityLog.duration(seconds).apply {
            elementId = this@StopwatchElementFragment.elementId
            activityId = arguments?.getString("activityTemplateId")
            sessionId = arguments?.getString("sessionId")
            group = UUID.randomUUID().toString()
            date = ZonedDateTime.now()
        }
        (sessionHost as SessionFragment?)?.sessionManager?.logActivities(listOf(log))
    }

    // Shows the elapsed milliseconds as [h:]mm:ss.cc
    fun updateDisplay() {
        val sys: UnitMeasurementSystem = UnitConversionUtil.currentSystem
        // For example, 3,723,450 ms gives hours 1, minutes 62 (cut to 2 below), seconds 3723 % 60
        // = 3 and hundredths 45, shown as 1:02:03.45.
        val hours = kotlin.math.floor(pendingDuration * (1.0 / (1000 * 60 * 60)))
        var minutes =
            kotlin.math.floor(pendingDuration * (1.0 / (1000 * 60)))
        val seconds =
            kotlin.math.floor(pendingDuration * (1.0 / 1000)) % 60
        val hundreds =
            pendingDuration % 1000 / 10

        var str = ""
        if (hours > 0.0) {
            str += "%.0f:".format(hours)
            // Minutes are reduced only when hours are shown, since below an hour they are already
            // under 60.
            minutes %= 60
        }
        str += "%02.0f:%02.0f.%02.0f".format(minutes, seconds, hundreds)
        createBinding().mUrl = str
        createBinding().mSubtitle = if (running) stopStr else startStr
        // Forces every binding expression to be evaluated again, so the new mUrl and mSubtitle
        // values are rebound.
        createBinding().invalidateAll()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        OGApplication.ogComponent
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Resumes ticking without a reset, so a restored or still-running reading continues from
        // its current pendingDuration.
        if (running) {
            mainHandler.postDelayed(progressRunnable, frameDelayMs)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A zero reading writes nothing, so a stopwatch that was never started stores no state.
        if (pendingDuration > 0)
            (sessionHost as SessionFragment?)?.viewModel?.saveSeekState(Bundle().apply {
                putDouble("currentTime", pendingDuration)
                putBoolean("timerRunning", running)
            }, elementId)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (sessionHost as SessionFragment?)?.viewModel?.getElementState(elementId)?.let { state: Bundle ->
            pendingDuration = state.getDouble("currentTime", 0.0)
            running = state.getBoolean("timerRunning", false)
        }
    }
}

/*
 * Counts down a session element's timer and asks the host SessionFragment to move to the next
 * element once the timer has run out. Elapsed seconds build up in pendingDuration, and
 * updateCountdownDisplay turns srcDuration minus that value into the HUD text. startPlayback adds
 * to the count only while isTimerRunning is set. onResume sets that flag when the element has no
 * video, onIsPlayingChanged sets it once the player reports playing, and onPause clears it.
 * onPause also saves the elapsed time to the view model, and seekToSavedPosition reads it back as
 * a player seek position.
 */
package life.ongo.android.app.fragments.session.activity

import androidx.core.content.ContextCompat
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.ui.databinding.SessionCountdownBaseBinding
import app.ui.databinding.SessionCountdownBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.session.SessionFragment
import life.ongo.android.app.utils.UnitConversionUtil
import logging.AppLogHolder
import app.broadcast.DispatchingReceiver
import android.transition.AutoTransition as DefaultTransition
import android.transition.TransitionManager as TransitionRunner
import com.google.android.exoplayer2.ExoPlayer

class CountdownElementFragment : BaseElementFragment<SessionCountdownBaseBinding>() {
  
  /**
   * Assigned in bindViews and returned by createBinding, so bindViews must run before any method
   * that calls createBinding, or the lateinit access throws.
   */
  private lateinit var binding: SessionCountdownBaseBinding
  
  private val timerReceiver = DispatchingReceiver(this, 13)
  var exoPlayer: ExoPlayer? = null
  private var isTimerRunning = false
  /**
   * Set in onViewCreated when saved state exists, and cleared by the next reason-1 discontinuity
   * without resetting the count.
   */
  var ignoreNextDiscontinuity = false
  /**
   * Makes sure the preview is bound and revealed at most once between pauses; onPause clears it.
   */
  private var previewShown = false
  
  /**
   * Throws if exoPlayer has not been set.
   */
  override fun getPlayer(): ExoPlayer = exoPlayer!!
  
  override fun bindViews(binding: ViewDataBinding) {
    this.binding = binding as SessionCountdownBaseBinding
  }
  
  override fun createBinding(): SessionCountdownBaseBinding = binding
  
  override fun bindPlayer(view: StyledPlayerView?, player: ExoPlayer?) {
    // The view model's ready flag decides playWhenReady; without a SessionFragment host or view
    // model it falls back to true, which also hides the controller.
    val isMuted = (sessionHost as? SessionFragment)?.viewModel?.ready ?: true
    player?.setPlayWhenReady(isMuted)
    if (isMuted) {
      view?.hideController()
    }
    // The view gets a wrapper built from the exoPlayer field, not from the player argument; when
    // the field is null the view's player is left unchanged.
    exoPlayer?.let {
      view?.player = SessionElementPlayerListener(it, this)
    }
  }
  
  override fun startPlayback() {
    if (!isTimerRunning) {
      return
    }
    // Each tick adds frameDelayMs (milliseconds) as seconds, so a 1000 ms delay adds 1.0 to
    // pendingDuration. Nothing is counted while isTimerRunning is false.
    pendingDuration += (frameDelayMs / 1000.0)
    // The comparison is strictly greater: with srcDuration 30 and 1000 ms ticks, the advance is
    // first requested on the 31st tick, when pendingDuration is 31.0.
    if (pendingDuration > srcDuration) {
      lifecycleScope.launch(Dispatchers.Main) {
        (sessionHost as? SessionFragment)?.goToNextElement()
      }
    }
    updateCountdownDisplay()
  }
  
  override fun updateControls() {
    val title = arguments?.getString("title")
    // A missing argument or a missing Bundle gives 0.0, so the first counted tick already passes
    // the end.
    srcDuration = arguments?.getDouble("timerLength") ?: 0.0
    val binding = createBinding() as SessionCountdownBinding
    binding.titleValue = title
    updateCountdownDisplay()
  }
  
  override fun seekToSavedPosition() {
    val bundle = (sessionHost as? SessionFragment)?.viewModel?.getElementState(elementId)
    // -1 means nothing was saved. A saved value is the millisecond figure written by onPause.
    playbackPosition = bundle?.getLong("currentItemSeekTime", -1) ?: -1
    if (playbackPosition > -1) {
      exoPlayer?.seekTo(playbackPosition)
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    OGApplication.ogComponent
    super.onCreate(savedInstanceState)
    val intentFilter = IntentFilter().apply {
      addAction("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.SESSION_BACKGROUND_SUSPENDED")
    }
    // Flag 4: the receiver is not exported
    context?.let { ContextCompat.registerReceiver(it, timerReceiver, intentFilter, 4) }
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val bundle = (sessionHost as? SessionFragment)?.viewModel?.getElementState(elementId)
    if (bundle != null) {
      // The count restarts at zero even though state was saved, and the flag keeps the next
      // seek-type discontinuity from resetting the display a second time.
      pendingDuration = 0.0
      ignoreNextDiscontinuity = true
      updateCountdownDisplay()
    }
  }
  
  override fun onIsPlayingChanged(isPlaying: Boolean) {
    if (!isPlaying) {
      try {
        // A null token removes every callback and message on mainHandler, not only the progress
        // tick; isTimerRunning keeps its value.
        mainHandler.removeCallbacksAndMessages(null)
      } catch (e: Exception) {
        AppLogHolder.e()
      }
    } else {
      isTimerRunning = true
      mainHandler.postDelayed(progressRunnable, frameDelayMs)
    }
  }
  
  override fun onPositionDiscontinuity(
    oldPosition: Player.PositionInfo,
    newPosition: Player.PositionInfo,
    reason: Int
  ) {
    // Only discontinuities with reason 1 are handled: the first one after restored state is
    // swallowed, and later ones restart the count.
    if (reason == 1) {
      if (!ignoreNextDiscontinuity) {
        pendingDuration = 0.0
        updateCountdownDisplay()
      } else {
        ignoreNextDiscontinuity = false
      }
    }
  }
  
  fun updateCountdownDisplay() {
    val remaining = srcDuration - pendingDuration
    val formatted = UnitConversionUtil.formatPaceMinutes(remaining)
    val b = createBinding() as SessionCountdownBinding
    b.hudValue = formatted
    b.invalidateAll()
    // toInt truncates, so remaining 5.9 already counts as 5; with srcDuration 30 and
    // pendingDuration 24.5 the preview appears. A negative remaining value after the end also
    // qualifies.
    if (remaining.toInt() <= 5) {
      if (previewShown || !(arguments?.getBoolean("isShowPreview") ?: false)) {
        return
      }
      val previewUrl = arguments?.getString("thumbnailUrlPreview")
      val previewTitle = arguments?.getString("titlePreview")
      val previewView = createBinding().previewView
      previewView.bindPreview(previewUrl, previewTitle)
      // The transition has to begin before the visibility change so that the change is animated.
      TransitionRunner.beginDelayedTransition(previewView, DefaultTransition())
      previewView.setVisibility(View.VISIBLE)
      previewShown = true
    }
  }
  
  override fun onResume() {
    super.onResume()
    // The player is muted while the element is shown; the !! throws if no player is set.
    exoPlayer!!.setVolume(0f)
    // With video, the timer starts in onIsPlayingChanged instead.
    if (!hasVideo) {
      mainHandler.postDelayed(progressRunnable, frameDelayMs)
      isTimerRunning = true
    }
  }
  
  override fun onPause() {
    super.onPause()
    // Restore the player volume from the media stream volume
    val player = exoPlayer!!
    val manager = OGApplication.appContext.getSystemService("audio") as AudioManager
    val streamVolume = manager.getStreamVolume(3)
    val streamMaxVolume = manager.getStreamMaxVolume(3)
    // The volume is the stream's share of its maximum: 5 of 15 gives about 0.333, and a muted
    // stream (0) gives full volume 1.0.
    player.setVolume(if (streamVolume == 0) 1.0f else streamVolume.toFloat() / streamMaxVolume)
    previewShown = false
    // View.GONE hides the preview again so it can show on the next resume.
    createBinding().previewView.setVisibility(View.GONE)
    // Only a countdown that has started is saved. The seek time is elapsed seconds in
    // milliseconds: 12.5 becomes 12500.
    if (pendingDuration > 0.0) {
      playbackPosition = (pendingDuration * 1000L).toLong()
      val serializeData = Bundle().apply {
        putDouble("currentTime", pendingDuration)
        putLong("currentItemSeekTime", playbackPosition)
        putBoolean("og.countdown", true)
      }
      (sessionHost as? SessionFragment)?.viewModel?.saveSeekState(serializeData, elementId)
    }
    // Later ticks add nothing until onResume or onIsPlayingChanged sets the flag again.
    isTimerRunning = false
  }
  
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putDouble("currentTime", pendingDuration)
  }
  
  override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registration in onCreate.
    activity?.unregisterReceiver(timerReceiver)
  }
  
  companion object
}

/*
 * Previews one media item described by the fragment's string arguments: title, description, a
 * photo through Glide or an HLS stream played in ExoPlayer for audio and video, plus a list of
 * activity history entries. onCreateView gets the repository and builds the player, then a
 * coroutine fetches history on IO. It switches to Main to choose the media path by type, bind the
 * text and collect history into the adapter. The lifecycle callbacks share the player: onPause and
 * onResume stop and restart it through resumeOnStart, onPlayerStateChanged swaps in the player
 * view once it is ready, and onDestroyView releases it.
 */
package life.ongo.android.app.fragments.session.summary

import app.activitylog.ActivityLogAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import app.ui.databinding.MediaInfoPreviewBaseBinding
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.AppGlobals
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.utils.MediaSourceUtil

class MediaInfoPreviewFragment : Fragment(), Player.Listener {

    companion object

    lateinit var binding: MediaInfoPreviewBaseBinding
    lateinit var exoPlayer: ExoPlayer
    /**
     * Set only in onPause when playback was running; getAndSet in onResume clears it, so one pause
     * leads to at most one restart.
     */
    val resumeOnStart: AtomicBoolean = AtomicBoolean(false)
    val historyAdapter = ActivityLogAdapter()
    lateinit var sessionDataRepository: SessionDataRepository

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sessionDataRepository = AppGlobals.getOgComponent().sessionDataRepositoryProvider.get() as SessionDataRepository
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_media_info_preview, container, false
        )
        // Built for every media type, including photos, because onPause, onResume and
        // onDestroyView use it unconditionally.
        exoPlayer = ExoPlayer.Builder(requireContext()).build()

        // Runs in the view lifecycle scope, so the fetch and the history collection are cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val historyEntries = sessionDataRepository.activityHistory(
                arguments?.getString("Arg : Media Activity Template").orEmpty()
            )

            withContext(Dispatchers.Main) {
                // A missing or unknown type only hides the progress bar, and no media is loaded.
                when (arguments?.getString("Arg : Media Type")) {
                    "og.audio", "og.video" -> handleVideoAudioMediaType()
                    "og.photo" -> setupVisualsFromPhoto()
                    else -> {
                        binding.mediaInfoPreviewProgressBar.visibility = View.GONE
                    }
                }

                binding.titleText.text = arguments?.getString("Arg : Media Title")
                binding.descriptionText.text = arguments?.getString("Arg : Media Description")
                binding.historyList.adapter = historyAdapter

                // Suspends here on Main, passing each value collected from historyEntries to
                // updateActivityLogs until the scope is cancelled.
                historyEntries.collect(historyAdapter::updateActivityLogs)
            }
        }

        return binding.root
    }

    private fun setupVisualsFromPhoto() {
        val thumbUrl = arguments?.getString("Arg : Media Source")
        Glide.with(binding.root.context)
            .load(thumbUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.mediaInfoPreviewImage)
        binding.mediaInfoPreviewImage.visibility = View.VISIBLE
        binding.mediaInfoPreviewProgressBar.visibility = View.GONE
    }

    private fun handleVideoAudioMediaType() {
        // Without a source argument nothing is prepared, and nothing on this path hides the
        // progress bar.
        val videoUrl = arguments?.getString("Arg : Media Source") ?: return
        val videoSource = MediaSourceUtil.createHlsMediaSource(videoUrl)
        binding.mediaInfoPreviewPlayer.setPlayer(exoPlayer)
        exoPlayer.setMediaSource(videoSource)
        // Needed so onPlayerStateChanged can swap the views; onDestroyView removes it before
        // releasing the player.
        exoPlayer.addListener(this)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.removeListener(this)
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Remember that playback was running so onResume can continue it.
        if (exoPlayer.isPlaying) {
            resumeOnStart.set(true)
            exoPlayer.playWhenReady = false
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Also runs after each rebuffer that returns to READY; repeating the visibility changes
        // then has no further effect.
        if (playbackState == Player.STATE_READY) {
            binding.mediaInfoPreviewPlayer.visibility = View.VISIBLE
            binding.mediaInfoPreviewImage.visibility = View.GONE
            binding.mediaInfoPreviewProgressBar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // If the fragment was paused while not playing, the flag is false and the player stays
        // paused.
        if (resumeOnStart.getAndSet(false)) {
            exoPlayer.playWhenReady = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setToolbarContainerVisible(true)
            setBottomNavigationVisible(false)
        }
    }

}

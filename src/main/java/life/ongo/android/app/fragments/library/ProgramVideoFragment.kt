/*
 * Shows a program's title and preview image, then swaps to an ExoPlayer view once playback is
 * ready, inside a shared-element move transition. The player is built per view in onCreateView and
 * released in onDestroyView. onPause and onResume pause and resume it only when it was playing,
 * using the atomic flag. onStop puts the image back over the player so the screen returns to its
 * pre-playback state. On an OGActivity, the toolbar logo, toolbar container and bottom navigation
 * are hidden.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import app.ui.databinding.ProgramVideoBaseBinding
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import com.google.android.exoplayer2.ExoPlayer.Builder as PlayerBuilder
import java.util.concurrent.atomic.AtomicBoolean
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer

class ProgramVideoFragment : Fragment(), Player.Listener {

    /**
     * Set in onPause only when the player was actually playing; onResume reads and clears it in
     * one step, so playback resumes at most once per pause.
     */
    private val wasPlayingBeforePause = AtomicBoolean(false)

    val navArgs by navArgs<ProgramVideoFragmentArgs>()
    lateinit var binding: ProgramVideoBaseBinding
    lateinit var exoPlayer: ExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = context?.let { TransitionInflater.from(it) }
        sharedElementEnterTransition = inflater?.inflateTransition(android.R.transition.move)
        setEnterSharedElementCallback(ProgramVideoSetup(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // A new player is built for every view, so it has to be released in onDestroyView; a
        // second onCreateView replaces the lateinit reference.
        exoPlayer = PlayerBuilder(requireContext()).build()
        binding = DataBindingUtil.inflate<ProgramVideoBaseBinding>(inflater, R.layout.fragment_program_video, container, false)
        binding.titleText.text = navArgs.title
        binding.closeButton.setOnClickListener(ClickDispatcher(this, 6))
        val requestBuilder = Glide.with(requireContext()).load(navArgs.urlImage).centerCrop()
        requestBuilder.listener(ProgramVideoImageRequestListener(this)).into(binding.programVideoImage)
        binding.programVideoPlayer.player = exoPlayer
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.removeListener(this)
        exoPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        if (exoPlayer.isPlaying) {
            wasPlayingBeforePause.set(true)
            exoPlayer.setPlayWhenReady(false)
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 3: player is ready
        if (playbackState == 3) {
            binding.programVideoPlayer.visibility = View.VISIBLE
            binding.programVideoImage.visibility = View.GONE
            binding.programVideoProgressBar.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        if (wasPlayingBeforePause.getAndSet(false)) {
            exoPlayer.setPlayWhenReady(true)
        }
    }

    override fun onStop() {
        binding.programVideoImage.visibility = View.VISIBLE
        binding.programVideoPlayer.visibility = View.GONE
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting runs startPostponedEnterTransition on a later pass of the main thread's message
        // queue, after this method has returned.
        view.post ({
            startPostponedEnterTransition() })
        val activity = activity
        if (activity is OGActivity) {
            activity.setToolbarLogoVisible(false)
            activity.setToolbarContainerVisible(false)
            activity.setBottomNavigationVisible(false)
        }
    }
}

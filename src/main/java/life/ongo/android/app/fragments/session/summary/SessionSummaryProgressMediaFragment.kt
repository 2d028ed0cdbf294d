/*
 * Shows a single progress photo or video full screen, chosen by the sourceType navigation
 * argument. onCreateView inflates the layout and builds an ExoPlayer, and onViewCreated hides the
 * host's toolbar. onResume loads the media: photos through Glide, videos as an HLS source played
 * through the player, and anything else as a broken-image icon. The fragment listens to the player
 * and hides the placeholder image and spinner once playback is ready. onDestroyView detaches that
 * listener and releases the player.
 */
package life.ongo.android.app.fragments.session.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import app.ui.databinding.AbstractVideoPlayerBinding
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.utils.MediaSourceUtil
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class SessionSummaryProgressMediaFragment : Fragment(), Player.Listener {
    lateinit var binding: AbstractVideoPlayerBinding
    /**
     * The player is created with each view and released in onDestroyView, so it must not be used
     * after the view is gone.
     */
    lateinit var exoPlayer: ExoPlayer

    private val navArgs: SessionSummaryProgressMediaFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        OGApplication.ogComponent

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_session_summary_progress_media,
            container,
            false
        )
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        exoPlayer.removeListener(this)
        exoPlayer.release()
    }

    /**
     * Only STATE_READY is handled; idle, buffering and ended leave the views as they are.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                binding.sessionSummaryProgressMediaImage.visibility = View.GONE
                binding.sessionSummaryProgressMediaProgressBar.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the media is set up again each time the fragment returns
        // to the foreground.
        when(navArgs.sourceType) {
            "og.photo" -> {
                Glide.with(binding.root.context)
                    .load(navArgs.sourceUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.sessionSummaryProgressMediaImage)
                // For photos the spinner is hidden as soon as the load starts, not when the image
                // arrives.
                binding.sessionSummaryProgressMediaProgressBar.visibility = View.GONE
            }
            "og.video" -> {
                // With a null URL nothing here hides the spinner or the placeholder, so both stay
                // visible.
                navArgs.sourceUrl?.let {
                    val mediaSource = MediaSourceUtil.createHlsMediaSource(it)
                    binding.playerView.visibility = View.VISIBLE
                    binding.playerView.player = exoPlayer
                    exoPlayer.setMediaSource(mediaSource)
                    exoPlayer.prepare()
                    // The listener is added after prepare, and STATE_READY then hides the
                    // placeholder and spinner.
                    exoPlayer.addListener(this)
                    exoPlayer.playWhenReady = true
                }
            }
            else -> {
                // Any other source type, including null, gets a centred broken-image icon and no
                // spinner.
                binding.sessionSummaryProgressMediaProgressBar.visibility = View.GONE
                val drawable = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_broken_image
                )
                binding.sessionSummaryProgressMediaImage.scaleType = ImageView.ScaleType.CENTER
                binding.sessionSummaryProgressMediaImage.setImageDrawable(drawable)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the toolbar of the hosting activity
        val existingActivity = activity
        // An OGActivity host hides its own toolbar container, and any other AppCompatActivity
        // hides its support action bar. Other hosts are left as they are.
        if (existingActivity is OGActivity) {
            existingActivity.setToolbarContainerVisible(false)
        } else if (existingActivity is AppCompatActivity) {
            existingActivity.supportActionBar?.hide()
        }
    }
}

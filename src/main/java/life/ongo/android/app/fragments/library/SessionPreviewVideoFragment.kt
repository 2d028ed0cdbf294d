/*
 * Shows a preview of the view model's resource file: a looping HLS video for the og.video type, or
 * a cross-faded image for og.photo. The player comes from a view model supplied by the application
 * component, so the fragment starts, attaches and detaches it but does not create it. If there is
 * no resource file, or its type or URL does not match, the inflated layout is returned with
 * nothing loaded.
 */
package life.ongo.android.app.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player as z_2
import app.ui.databinding.AbstractVideoPlayerBinding2
import life.ongo.android.app.OGApplication
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.viewmodels.PlayerViewModel
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlayer

class SessionPreviewVideoFragment : Fragment() {

    lateinit var viewModel: PlayerViewModel
    lateinit var binding: AbstractVideoPlayerBinding2
    /**
     * Read from the view model on each access rather than stored, so it always reflects the view
     * model's current player.
     */
    private val player: z_2 get() = viewModel.player

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model has to be set before the binding and the player getter are used, since
        // player reads through it.
        viewModel = OGApplication.ogComponent.playerViewModelProvider.get() as PlayerViewModel

        binding = DataBindingUtil.inflate<AbstractVideoPlayerBinding2>(inflater, R.layout.fragment_session_preview_video, container, false)

        viewModel.resourceFile?.let { resourceFile ->
            val videoUrl = resourceFile.streamUrl
            val imageUrl = resourceFile.imageUrl

                when {
                    // The casts throw ClassCastException if the view model's player is not an
                    // ExoPlayer.
                    resourceFile.type == "og.video" && videoUrl !== null -> {
                        // The HLS source is set, prepared and started in that order; with
                        // play-when-ready set, playback begins as soon as preparation completes.
                        val mediaSource = MediaSourceUtil.createHlsMediaSource(videoUrl)
                        (player as ExoPlayer).setMediaSource(mediaSource)
                        (player as ExoPlayer).prepare()
                        (player as ExoPlayer).setPlayWhenReady(true)
                        // 2: repeat all
                        (player as ExoPlayer).setRepeatMode(2)

                        binding.playerView.player = player
                    }

                    resourceFile.type == "og.photo" && imageUrl !== null -> {
                        binding.thumbnailView.visibility = View.VISIBLE
                        Glide.with(binding.root).load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).
                            into(binding.thumbnailView)
                    }
                    else -> {
                    }
                }
            }
            return binding.root
    }

    /**
     * Only G(false) is called on the player here; the view is detached from it, but the player
     * belongs to the view model and is not released with
     * this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.playerView.player = null
        (player as ExoPlayer).setPlayWhenReady(false)
    }
}

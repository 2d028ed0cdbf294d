/*
 * Shows a bottom sheet with details for one session activity: a title, a markdown description, an
 * optional photo or looping video, and the activity's history list. onCreateView reads the
 * navigation arguments, sizes the sheet, picks the media mode and loads any thumbnail or photo.
 * onResume gives the player its media and starts collecting history from the session data
 * repository. onPause detaches the player and onDestroyView releases it, while the fragment itself
 * listens to player state so it can hide the thumbnail once playback is ready.
 */
package life.ongo.android.app.fragments.session.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.repositories.SessionDataRepository
import life.ongo.android.app.utils.MediaSourceUtil
import life.ongo.android.app.utils.file.OGFileUtil
import app.data.StatelessDataFactory
import app.ongo.client.android_client.R
import app.ui.databinding.VideoPlayerBindingBase
import app.activitylog.ActivityLogAdapter

class ActivityElementInfoFragment : BottomSheetDialogFragment(), com.google.android.exoplayer2.Player.Listener {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var fileUtil: OGFileUtil

    private val navArgs: ActivityElementInfoFragmentArgs by navArgs()
    private var isPhoto: Boolean = false
    private var isVideo: Boolean = false

    /**
     * A new player is built in each onCreateView and released in onDestroyView, so it must not be
     * used after the view is destroyed.
     */
    private lateinit var exoPlayer: ExoPlayer
    private lateinit var binding: VideoPlayerBindingBase
    private lateinit var sessionDataRepository: SessionDataRepository

    private val adapter = ActivityLogAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val appComponent = OGApplication.ogComponent
        fileUtil = StatelessDataFactory.get()
        sessionDataRepository = appComponent.sessionDataRepositoryProvider.get()
        exoPlayer = ExoPlayer.Builder(requireContext()).build()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_activity_info, container, false)
        val displayMetrics = DisplayMetrics()
        (context as Activity?)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        val heightPixels = displayMetrics.heightPixels
        // The minimum height and the peek height are both 80 percent of screen height in whole
        // pixels, so a 2000 px display gives 1600 px.
        binding.container.minimumHeight = heightPixels * 80 / 100
        (dialog as? BottomSheetDialog)?.behavior?.peekHeight = heightPixels * 80 / 100
        val name = navArgs.title
        val text = navArgs.activityTitle
        // The label prefers activityTitle and the subtitle prefers title, and each falls back to
        // the other when empty; with title "Run" and activityTitle "", both show "Run".
        binding.label.text = if (text.isEmpty()) name else text
        binding.subtitleView.text = if (name.isEmpty()) text else name

        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Any other type leaves both flags false, and the media frame is then hidden below.
        when (navArgs.infoResourceType) {
            "photo" -> isPhoto = true
            "video" -> isVideo = true
        }

        if (isVideo) {
            // The thumbnail stays visible under the player until onPlayerStateChanged hides it.
            Glide.with(this).load(navArgs.infoVideoThumbnailUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.imageView)
            binding.playerView.useController = true
            binding.playerView.visibility = View.VISIBLE
            binding.loadingBar.visibility = View.VISIBLE
        } else if (isPhoto) {
            val imageView = binding.imageView
            val photoUrl = navArgs.infoLocalUrl
            // A local photo URL is used before the remote image URL, and if both are null no image
            // is loaded.
            if (photoUrl == null) {
                navArgs.infoImageUrl?.let {
                    Glide.with(imageView).load(it).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
                }
            } else {
                Glide.with(imageView).load(photoUrl).transition(DrawableTransitionOptions.withCrossFade()).into(imageView)
            }
        } else {
            binding.frame.visibility = View.GONE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        exoPlayer.stop()
        exoPlayer.release()
    }

    /**
     * This pairs with onResume, which attaches the listener and player again and prepares the
     * media anew, so each pause and resume restarts loading.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer.removeListener(this)
        exoPlayer.playWhenReady = false
        binding.playerView.player = null
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // The thumbnail and loading bar are hidden only in video mode once the player reports
        // state 3, and other states leave them showing.
        if (isVideo && playbackState == 3) {
            binding.imageView.visibility = View.GONE
            binding.loadingBar.visibility = View.GONE
        }
    }


    override fun onResume() {
        super.onResume()
        val video = navArgs.infoVideoUrl ?: ""
        val localUrl = navArgs.infoLocalUrl
        if (isVideo) {
            // A local file plays as a progressive source; otherwise the remote URL is treated as
            // an HLS stream, and an empty string is used when no video URL was passed.
            val mediaSource = if(localUrl != null) MediaSourceUtil.createProgressiveMediaSource(localUrl) else MediaSourceUtil.createHlsMediaSource(video)
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            exoPlayer.addListener(this)
            exoPlayer.playWhenReady = true
            exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            binding.playerView.hideController()
            binding.playerView.player = exoPlayer
            binding.loadingBar.visibility = View.VISIBLE
        }
        // Each resume launches a collector in the fragment's lifecycle scope that replaces the
        // adapter's groups with the first part of every value the repository emits.
        lifecycleScope.launch(Dispatchers.Main) {
            val groupsPublisher = sessionDataRepository.activityHistory(navArgs.templateId)
            binding.recyclerView.adapter = adapter
            withContext(Dispatchers.Main) {
                groupsPublisher.collect { adapter.setGroups(it.first) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Renders the description as markdown into the header on every start.
        Markwon.builder(requireContext())
            .usePlugin(CorePlugin.create())
            .build()
            .setMarkdown(binding.headerView, navArgs.description)
    }

    override fun onStop() {
        super.onStop()
        // On stop the hosting activity's decor view is set to fullscreen system UI.
        activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
    }

}

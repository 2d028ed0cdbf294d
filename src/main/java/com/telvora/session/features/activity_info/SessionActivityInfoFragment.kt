/*
 * Shows a week's activity table with a title, description, loading indicator and optional video,
 * all driven by an ActivityInfoViewModel that must be assigned from outside. Observers are
 * attached in onCreateView if the view model is already set, otherwise on the first onResume that
 * finds it, and observersAttached keeps onResume from attaching them twice. The player comes from
 * the view model, is stopped on pause and plays again on resume when the current resource is a
 * video.
 */
package com.telvora.session.features.activity_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.databinding.FragmentActivityInfoBinding
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telvora.core.model.resource_file.ResourceFileType
import com.telvora.session.viewmodel.MediaNodeViewModel
import resource.ResourceFile
import previews.BlurredPreviewHolder
import media.MediaHost

class SessionActivityInfoFragment : Fragment(), MediaHost, BlurredPreviewHolder {
    /**
     * imageView and blurredPreview return the same view. Reading either before onCreateView
     * throws, since binding is lateinit.
     */
    override val imageView: AppCompatImageView
        get() = binding.sessionV2ActivityInfoImage
    override val playerView: StyledPlayerView
        get() = binding.sessionV2ActivityInfoPlayerView
    var viewModel: ActivityInfoViewModel? = null

    /**
     * Null until a view model is assigned, and also while its exoPlayer is unset.
     */
    override val player: Player?
        get() = viewModel?.exoPlayer

    override val blurredPreview: AppCompatImageView
        get() = binding.sessionV2ActivityInfoImage

    private var observersAttached = false
    private lateinit var binding: FragmentActivityInfoBinding

    lateinit var adapter: ActivityInfoAdapter

    /**
     * Always null, so MediaHost callers get no media view model from this fragment.
     */
    override val playerViewModel: MediaNodeViewModel?
        get() = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActivityInfoBinding.inflate(inflater, container, false)
        adapter = ActivityInfoAdapter()
        binding.sessionV2ActivityInfoTable.let { table ->
            table.adapter = adapter
            table.layoutManager = LinearLayoutManager(table.context)
        }

        // If viewModel is still null here, observing waits until onResume.
        viewModel?.let {
            observeViewModel(it)
        }

        return binding.root
    }

    private fun observeViewModel(model: ActivityInfoViewModel) = with(model) {
        // Comparing with true treats a null value as not loading.
        loadingState.observe(viewLifecycleOwner) { loading ->
            binding.sessionV2ActivityInfoIndicator.visibility =
                if (loading == true) View.VISIBLE else View.GONE
        }
        // A null file or any non-video file is ignored.
        videoState.observe(viewLifecycleOwner) { file ->
            if (file?.type == ResourceFileType.VIDEO) {
                playMedia(file)
            }
        }
        lastSelectionState.observe(viewLifecycleOwner) {
            adapter.setLastSelection(it)
            binding.sessionV2ActivityInfoTitle.text = it.first
            binding.sessionV2ActivityInfoDescription.text = it.second
            // A selection without a description scrolls the table back to the first row.
            if (it.second == null) {
                binding.sessionV2ActivityInfoTable.smoothScrollToPosition(DEFAULT_INDEX)
            }
        }
        // Each new list goes to a fresh DispatchObserver built from this fragment, the model and
        // 0.
        groupListState.observe(viewLifecycleOwner) { list ->
            DispatchObserver(this@SessionActivityInfoFragment, model, 0).onChanged(list)
        }
        observersAttached = true
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    /**
     * The player is stopped before the MediaHost pause handling runs.
     */
    override fun onPause() {
        super.onPause()
        viewModel?.exoPlayer?.stop()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        if (!observersAttached) {
            viewModel?.let { observeViewModel(it) }
        }
        // Reads the current value directly, so a video stopped in onPause is played again on
        // return.
        viewModel?.videoState?.value?.let {
            if (it.type == ResourceFileType.VIDEO) {
                playMedia(it)
            }
        }
    }

    /**
     * Only delegates to the MediaHost implementation.
     */
    override fun playMedia(
        file: ResourceFile,
        seekTo: Long,
        label: String?,
        restart: Boolean,
        fromCache: Boolean
    ) {
        super.playMedia(file, seekTo, label, restart, fromCache)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }
}

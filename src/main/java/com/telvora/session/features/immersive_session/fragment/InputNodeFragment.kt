/*
 * Builds one immersive-session screen that collects either RPE, reps and weight entries or a
 * single counter value, depending on which of two view models is set before the view is created.
 * onCreateView binds the required children, shows only the inputs the node asks for, seeds them
 * from stored values, sends typed values back to the view model and observes its live data. The
 * node's main resource file picks the preview: a blurred photo, or a thumbnail for audio and
 * video. onResume starts audio or video playback through AvatarLoader, with this fragment as the
 * media host, and onPause pauses it.
 */
package com.telvora.session.features.immersive_session.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telvora.android.ui.input.OGSessionInput
import com.telvora.android.ui.input.setFinishedTypingListener
import com.telvora.android.ui.input.setLabel
import com.telvora.android.ui.input.setValueRange
import com.telvora.session.model.activity_log.ActivityType
import com.telvora.session.viewmodel.ActivityNodeViewModel
import com.telvora.session.viewmodel.MediaNodeViewModel
import com.telvora.session.viewmodel.NumericNodeViewModel
import databinding.ActivityHistoryRowBinding
import clicklisteners.DispatchingClickListener as SwitchingClickListener
import media.AvatarLoader
import previews.BlurredPreviewHolder
import media.MediaHost
import resource.ResourceFile
import com.telvora.core.model.resource_file.ResourceFileType as ResourceType

class InputNodeFragment : ImmersiveSessionBaseFragment(), BlurredPreviewHolder, MediaHost {

    /**
     * Assigned in onCreateView, so onResume and the view getters below must not run before the
     * view exists.
     */
    lateinit var binding: ActivityHistoryRowBinding
    
    // We can hold either an ActivityNodeViewModel OR a NumericNodeViewModel
    var activityViewModel: ActivityNodeViewModel? = null
    /**
     * Both are read once in onCreateView, so they must be set before the view is created. If both
     * are set, activityViewModel wins. If neither is set, no input is configured and no preview is
     * loaded.
     */
    var counterViewModel: NumericNodeViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_input, null, false)

        // Every child below is required; a missing one is reported by its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val avView = ViewBindings.findChildViewById<View>(view, R.id.inputNodeAVView) as StyledPlayerView?
            ?: missingView(R.id.inputNodeAVView)
        val counterInput = ViewBindings.findChildViewById<View>(view, R.id.inputNodeCounter) as OGSessionInput?
            ?: missingView(R.id.inputNodeCounter)
        val imageView = ViewBindings.findChildViewById<View>(view, R.id.inputNodeImageView) as AppCompatImageView?
            ?: missingView(R.id.inputNodeImageView)
        val mediaContainer = ViewBindings.findChildViewById<View>(view, R.id.inputNodeMediaContainer) as FrameLayout?
            ?: missingView(R.id.inputNodeMediaContainer)
        val nextButton = ViewBindings.findChildViewById<View>(view, R.id.inputNodeNext) as AppCompatImageButton?
            ?: missingView(R.id.inputNodeNext)
        val repsInput = ViewBindings.findChildViewById<View>(view, R.id.inputNodeReps) as OGSessionInput?
            ?: missingView(R.id.inputNodeReps)
        val rpeInput = ViewBindings.findChildViewById<View>(view, R.id.inputNodeRpe) as OGSessionInput?
            ?: missingView(R.id.inputNodeRpe)
        val weightInput = ViewBindings.findChildViewById<View>(view, R.id.inputNodeWeight) as OGSessionInput?
            ?: missingView(R.id.inputNodeWeight)
        val lastRecordedLabel = ViewBindings.findChildViewById<View>(view, R.id.inputPopupLastRecordedLabel) as AppCompatTextView?
            ?: missingView(R.id.inputPopupLastRecordedLabel)
        val saveButton = ViewBindings.findChildViewById<View>(view, R.id.inputPopupSaveButton) as AppCompatButton?
            ?: missingView(R.id.inputPopupSaveButton)

        // The root cast fails with ClassCastException if the layout's root is not a
        // ConstraintLayout.
        binding = ActivityHistoryRowBinding(
            view as ConstraintLayout, avView, counterInput, imageView, mediaContainer, nextButton,
            repsInput, rpeInput, weightInput, lastRecordedLabel, saveButton, 1
        )

        val vm = activityViewModel
        val counterVm = counterViewModel

        // -- Setup UI based on Input/Counter VM --
        // Only run if we have an InputNode (RPE/Reps/Weight)
        if (vm != null) {
            // Each input appears only if some template entry has its type; a template of REPS and
            // WEIGHT hides RPE and shows the other two.
            binding.inputNodeRpe.visibility = if (vm.node.groupTemplate.any { it.type == ActivityType.RPE }) View.VISIBLE else View.GONE
            binding.inputNodeReps.visibility = if (vm.node.groupTemplate.any { it.type == ActivityType.REPS }) View.VISIBLE else View.GONE
            binding.inputNodeWeight.visibility = if (vm.node.groupTemplate.any { it.type == ActivityType.WEIGHT }) View.VISIBLE else View.GONE

            // The weight label gets the unit string only when the whole chain is non-null;
            // otherwise the layout's own label stays.
            immersiveSession?.sessionViewModel?.nodeViewModelProvider?.unitWeightSystemStr?.let { (binding.inputNodeWeight as OGSessionInput).setLabel(getString(R.string.session_v2_weight_label, it)) }
            binding.inputNodeCounter.visibility = View.GONE

            // A stored -1 (or -1.0 for weight) counts as unset and leaves the field empty. The
            // listeners below forward only text that parses, as Int or as Double for weight, so
            // "12a" or an empty field never reaches updateData.
            if (vm.rpe != -1) (binding.inputNodeRpe as OGSessionInput).editText.setText(vm.rpe.toString())
            if (vm.reps != -1) (binding.inputNodeReps as OGSessionInput).editText.setText(vm.reps.toString())
            if (vm.weight != -1.0) (binding.inputNodeWeight as OGSessionInput).editText.setText(vm.weight.toString())

            (binding.inputNodeRpe as OGSessionInput).setFinishedTypingListener { text ->
                text.toIntOrNull()?.let { vm.updateData(it, "rpe") }
            }
            (binding.inputNodeReps as OGSessionInput).setFinishedTypingListener { text ->
                text.toIntOrNull()?.let { vm.updateData(it, "reps") }
            }
            (binding.inputNodeWeight as OGSessionInput).setFinishedTypingListener { text ->
                text.toDoubleOrNull()?.let { vm.updateData(it, "weight") }
            }

            // Tying the observers to viewLifecycleOwner stops them when the view is destroyed, so
            // a recreated view does not pile up duplicate observers.
            vm.rpeData.observe(viewLifecycleOwner, InputValueObserver(this@InputNodeFragment, 0))
            vm.repsData.observe(viewLifecycleOwner, InputValueObserver(this@InputNodeFragment, 1))
            vm.weightData.observe(viewLifecycleOwner, InputValueObserver(this@InputNodeFragment, 2))
        } else if (counterVm != null) {
            binding.inputNodeRpe.visibility = View.GONE
            binding.inputNodeReps.visibility = View.GONE
            binding.inputNodeWeight.visibility = View.GONE
            val counter = binding.inputNodeCounter as OGSessionInput
            counter.visibility = View.VISIBLE

            // The allowed range comes from the view model's min and max; as above, a value of -1
            // leaves the field empty.
            counter.setValueRange(Pair(counterVm.min, counterVm.max))
            if (counterVm.value != -1) (binding.inputNodeCounter as OGSessionInput).editText.setText(counterVm.value.toString())
            (binding.inputNodeCounter as OGSessionInput).setFinishedTypingListener { text ->
                text.toIntOrNull()?.let { counterVm.updateData(it) }
            }

            counterVm.valueData.observe(viewLifecycleOwner, InputValueObserver(this@InputNodeFragment, 3))
        }

        // The result is null when neither view model is set or no main file exists.
        val resource = if (vm != null) vm.node.resourceFiles?.main else counterVm?.node?.resourceFiles?.main
        // Photos use their full URL for the blurred preview, audio and video only their thumbnail,
        // and other types show nothing; a missing URL also leaves the preview empty.
        resource?.let { file ->
            when (file.type) {
                ResourceType.PHOTO -> file.url?.let { loadBlurredPreview(it) }
                ResourceType.AUDIO, ResourceType.VIDEO -> file.thumbnailUrl?.let { AvatarLoader.showThumbnail(this@InputNodeFragment, it) }
                else -> Unit
            }
        }

        (binding.inputNodeNext as AppCompatImageButton).setOnClickListener(SwitchingClickListener(activityViewModel, 1, this@InputNodeFragment, counterViewModel))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Picks the file the same way as onCreateView, giving the activity view model priority.
        val resource = if (activityViewModel != null) {
            activityViewModel?.node?.resourceFiles?.main
        } else {
            counterViewModel?.node?.resourceFiles?.main
        }
        resource?.let { file ->
            // Runs the given load only when the player does not already hold this file
            val loadMediaIfNotCurrent = { load: () -> Unit ->
                if (!AvatarLoader.isCurrentMedia(this@InputNodeFragment, file)) load()
            }
            // The guard skips playMedia when the player already holds this file. Audio starts at
            // position 0 with the fragment's tag; video loops.
            when (file.type) {
                ResourceType.AUDIO -> loadMediaIfNotCurrent { AvatarLoader.playMedia(this@InputNodeFragment, file, 0L, tag) }
                ResourceType.VIDEO -> loadMediaIfNotCurrent { AvatarLoader.playMedia(this@InputNodeFragment, file, loop = true) }
                else -> Unit
            }
        }

        // Activity nodes expose nodeId and counter nodes id. The button is tinted only when the
        // session reports the node completed and is never reset here.
        val nodeId = activityViewModel?.node?.nodeId ?: counterViewModel?.node?.id
        val completed = nodeId != null && immersiveSession?.isCompleted(nodeId) == true
        if (completed) tintNextButton(binding.inputNodeNext as AppCompatImageButton)
    }

    /**
     * Returns the same view as blurredPreview, so the blurred preview and the image share one
     * widget.
     */
    override val imageView: AppCompatImageView get() = binding.inputNodeImageView as AppCompatImageView

    /**
     * Null when the fragment has no session or the session has no view model.
     */
    override val player get() = immersiveSession?.sessionViewModel?.player

    override val playerView: StyledPlayerView get() = binding.inputNodeAVView as StyledPlayerView

    override val blurredPreview: AppCompatImageView get() = binding.inputNodeImageView as AppCompatImageView
    /**
     * Playback pauses here; onResume restarts it only if the player no longer holds the node's
     * file.
     */
    override fun onPause() {
        super.onPause()
        AvatarLoader.pausePlayback(this@InputNodeFragment)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        AvatarLoader.onIsPlayingChanged(this@InputNodeFragment, isPlaying)
    }

    /**
     * Always null: this fragment supplies no media view model to the host.
     */
    override val playerViewModel: MediaNodeViewModel? get() {
        return null
    }

/**
 * Forwards the position and tag and leaves the remaining playMedia arguments at their defaults.
 */
fun openMedia(file: ResourceFile, i: Long, s: String?) {
        AvatarLoader.playMedia(this@InputNodeFragment, file, i, s)
    }

/**
 * Passes every argument, including playWhenReady and updateSettings, straight to AvatarLoader.
 */
override fun playMedia(
        file: ResourceFile,
        position: Long,
        tag: String?,
        playWhenReady: Boolean,
        updateSettings: Boolean
    ) {
        AvatarLoader.playMedia(
            this@InputNodeFragment,
            file, position, tag, playWhenReady, updateSettings)
    }
}

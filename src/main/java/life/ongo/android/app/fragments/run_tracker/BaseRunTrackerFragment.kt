/*
 * Shared lifecycle of the run-tracker screens: it fills the audio guide controls from the session
 * metadata in the activity's intent, listens for audio and presenter broadcasts while resumed, and
 * decides on each resume whether to build a countdown. Subclasses supply the binding, the
 * countdown text and the reaction to presenter updates, and the two receivers call back into the
 * fragment through its binding and hideControlsRunnable. Receivers are registered in onResume and
 * removed in onPause. onSaveInstanceState writes the metadata back into the intent with its
 * countdown flag cleared, and onViewCreated reads it from there.
 */
package life.ongo.android.app.fragments.run_tracker

import android.Manifest
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.run_tracker.RunTrackerRunnable as f0_2
import app.ui.databinding.IncludeAudioRunnerBinding
import life.ongo.android.app.fragments.run_tracker.RunTrackerSeekBarListener as h0_2
import life.ongo.android.app.activities.RunTrackerActivity
import life.ongo.android.app.adapters.session_summary.holder.ClickDispatcher
import life.ongo.android.app.managers.RunTrackerRunType
import life.ongo.android.app.models.local.run_tracker.RunTrackerPresenter
import life.ongo.android.app.models.local.run_tracker.RunTrackerTrackSessionMetaData
import life.ongo.android.app.utils.ViewRevealCountdown
import life.ongo.android.app.fragments.run_tracker.StartCountdownAction as StartCountdownIfNeeded
import life.ongo.android.app.viewmodels.RunTrackerState2
import java.lang.ref.WeakReference
import androidx.core.graphics.ColorUtils
import life.ongo.android.app.extensions.setScreenTitle
import life.ongo.android.app.extensions.sendAppBroadcast

abstract class BaseRunTrackerFragment : Fragment() {

    abstract fun getBinding(): IncludeAudioRunnerBinding

    /**
     * Built anew on each resume that reaches the countdown branch; onDestroy cancels and clears
     * its timer.
     */
    var countdownHelper: ViewRevealCountdown? = null
    /**
     * Read from the activity intent's "metaData" extra in onViewCreated. When the intent has none
     * it is null: the audio container is left as the layout has it, and the countdown decision
     * rests on the intent flag and viewModel.
     */
    var sessionMetaData: RunTrackerTrackSessionMetaData? = null

    /**
     * True only when the metadata has a non-null, non-empty audioUrl; set in onViewCreated.
     */
    var hasAudio = false

    abstract fun getCountdownView(): AppCompatTextView

    abstract fun onPresenterUpdate(presenter: RunTrackerPresenter)


    /**
     * Null unless a subclass overrides it. With null, onResume never asks for location and treats
     * the run as not running.
     */
    open val viewModel: RunTrackerState2?
        get() = null

    /**
     * cancel is called so a countdown still pending stops with the fragment instead of outliving
     * it.
     */
    final override fun onDestroy() {
        countdownHelper?.let {
            it.timer?.cancel()
            it.timer = null
        }
        super.onDestroy()
    }

    abstract fun onAudioLoaded()
    /**
     * Pairs with registerReceivers in onResume, so a subclass overriding either method should keep
     * the two receivers matched.
     */
    final override fun onPause() {
        super.onPause()
        unregisterReceivers()
    }

    /**
     * Created lazily by RunTrackerUpdateReceiver and kept, so the same instance can be removed
     * from the seek container's pending callbacks.
     */
    var hideControlsRunnable: f0_2? = null
    open fun registerReceivers() {


        val audioIntentFilter =
            IntentFilter("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_AUDIO_UPDATE")

        val presenterIntentFilter =
            IntentFilter("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_PRESENTER_UPDATE")

        context?.let {

            // 4: receivers are not exported
            ContextCompat.registerReceiver(it, audioReceiver, audioIntentFilter, 4)
            ContextCompat.registerReceiver(it, presenterReceiver, presenterIntentFilter, 4)
        }

        // Sent after both receivers are registered, so any audio state broadcast in reply can
        // already be received.
        context?.let {
            it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.AUDIO_RESUME_STATE")
        }
    }

    open fun unregisterReceivers() {
        context?.unregisterReceiver(audioReceiver)
        context?.unregisterReceiver(presenterReceiver)
    }

    /**
     * Held as fields because unregisterReceiver must get the same instances that were registered.
     */
    val audioReceiver = RunTrackerUpdateReceiver(this, RunTrackerUpdateReceiver.Companion.TYPE_AUDIO)

    val presenterReceiver = RunTrackerUpdateReceiver(this, RunTrackerUpdateReceiver.Companion.TYPE_PRESENTER)

    override fun onResume() {
        super.onResume()

        (activity as? RunTrackerActivity)?.let {
            it.setScreenTitle(requireContext(), R.string.run_tracker_title)
        }

        // Registration comes before the early returns below, so broadcasts are received even when
        // no countdown is built.
        registerReceivers()

        val hasLocationPermission = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } == true

        // When runType is Running and fine location is not granted, the activity asks for it and
        // starts, and no countdown is set up on this resume.
        if (!hasLocationPermission && viewModel?.runType == RunTrackerRunType.Running) {
            (activity as? RunTrackerActivity)?.requestLocationAndStart()
            return
        }

        // An absent extra counts as true, so an intent without "isCountdown" leads to the
        // countdown branch below.
        val isCountDown = activity?.intent?.extras?.getBoolean("isCountdown") ?: true

        // The restate broadcast replaces the countdown only when all three hold. For example,
        // metadata isCountDown false, extra false and running null take this path. Running true
        // instead builds the countdown.
        if (sessionMetaData?.isCountDown != true && !isCountDown && viewModel?.running != true) {
            context?.let {
                it.sendAppBroadcast("app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.RUN_TRACKER_TRANSITION_RESTATE")
            }
            return
        }

        // The countdown view is held through a WeakReference, so the helper does not keep the view
        // alive on its own.
        countdownHelper =
            ViewRevealCountdown(WeakReference(countdownView), StartCountdownIfNeeded(this))
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        // Clearing the flag before writing the metadata into the activity intent means a recreated
        // screen reads isCountDown false. Only the intent flag or the running state can then bring
        // the countdown back.
        sessionMetaData?.isCountDown = false
        activity?.intent?.putExtra(
            "metaData", sessionMetaData
        )
        super.onSaveInstanceState(outState)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mSeekBar = binding.seekBar
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            // The stroke width is a quarter of the thumb size, e.g. 24 px gives a 6 px ring. The
            // ring is drawn in the progress color at alpha 50 of 255.
            val thumbSize = requireContext().resources.getDimension(R.dimen.seek_bar_thumb_size).toInt()
            setSize(thumbSize, thumbSize)

            cornerRadii = floatArrayOf(8f, 8f, 8f, 8f, 0f, 0f, 0f, 0f)

            setColor(ContextCompat.getColor(requireContext(), R.color.seek_bar_progress))
            setStroke(
                thumbSize / 4,
                ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.seek_bar_progress), 50)
            )
        }
        mSeekBar.thumb = drawable

        // Same key that onSaveInstanceState writes, so a recreated screen sees its cleared
        // countdown flag.
        sessionMetaData = activity?.intent?.extras?.getParcelable("metaData")

        sessionMetaData?.apply {
            hasAudio = audioUrl.isNullOrEmpty().not()
            // Only a non-empty URL shows the container and fills image, title and subtitle, and
            // onAudioLoaded is called after those views are filled.
            audioUrl?.takeIf { it.isNotEmpty() }?.let {

                binding.audioContainer.isVisible = true
                com.bumptech.glide.Glide
                    .with(requireContext())
                    .load(audioImage ?: "")
                    .placeholder(R.color.ogGray3)
                    .apply(
                        com.bumptech.glide.request.RequestOptions()
                            .transform(com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    )
                    .into(binding.audioImage)

                binding.audioTitle.text = audioTitle
                binding.audioSubtitle.text =
                    audioSubtitle

                onAudioLoaded()

            }
        }

        binding.playPauseButton.setOnClickListener(ClickDispatcher(this, 13))

        binding.seekBar.setOnSeekBarChangeListener(h0_2(this, 1))
    }

    abstract fun setupUi()

    companion object {

        const val DEFAULT_INDEX = 0
    }
}

/** The audio guide's controls of each run-tracker screen, as its subclass hands them over. */
val BaseRunTrackerFragment.binding: IncludeAudioRunnerBinding
    get() = getBinding()

/** The text on which each run-tracker screen counts down before the run starts. */
val BaseRunTrackerFragment.countdownView: AppCompatTextView
    get() = getCountdownView()

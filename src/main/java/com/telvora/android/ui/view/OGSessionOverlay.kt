/*
 * A full-screen overlay that inflates view_session_overlay. It exposes the finish button, player
 * control view, cast button and cast status text as getters over its binding. updatePreview fills
 * a preview card from a NodeInfo: a title, a formatted duration and two Glide-loaded copies of the
 * thumbnail. Orientation is checked only when updatePreview runs, so the card reflects orientation
 * at the time of each call.
 */
package com.telvora.android.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.mediarouter.app.MediaRouteButton
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ViewSessionOverlayBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import fd.NodeInfo
import kotlin.math.floor
import xe.ImageTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Full screen overlay that appears over the video during playback
 * This contains controls, a preview of what's playing, etc.
 */
class OGSessionOverlay(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: ViewSessionOverlayBinding

    val finishButton: AppCompatButton get() = binding.sessionOverlayFinish
    val controlView: StyledPlayerControlView get() = binding.sessionOverlayControlView
    val castButton: MediaRouteButton get() = binding.sessionOverlayMediaRouteButton
    val castStatusText: AppCompatTextView get() = binding.sessionOverlayCastStatus

    init {
        // Inflated without attaching, then added by hand, so the binding is made from the inflated
        // child itself.
        val view = LayoutInflater.from(context).inflate(R.layout.view_session_overlay, this, false).also {
            addView(it)
        }
        binding = bindView(view)
    }

    private fun bindView(view: View): ViewSessionOverlayBinding {
        return ViewSessionOverlayBinding.bind(view).apply {
            // Clipping to the outline makes the images follow the outline of their views.
            sessionOverlayBlurredPreviewImg.clipToOutline = true
            sessionOverlayPreviewImg.clipToOutline = true
        }
    }

    fun updatePreview(sessionPreview: NodeInfo?) {
        val configuration = this.resources.configuration
        // The duration is treated as seconds and converted to milliseconds. It is null when either
        // the preview or its duration is null.
        val sessionDurationMs = sessionPreview?.duration?.toLong()?.times(1000)

        // Hide the preview entirely in landscape
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.sessionOverlayPreviewContainer.visibility = View.GONE
            return
        }
        // A null preview hides the card; the title and time set below become null and the images
        // are not touched.
        binding.sessionOverlayPreviewContainer.visibility = if (sessionPreview == null) View.GONE else View.VISIBLE

        // Set title
        binding.sessionOverlayPreviewTitle.text = sessionPreview?.title

        // Set time to format
        val time = when {
            sessionDurationMs == null -> null

            // A negative duration yields "--", but the visibility rule below hides the time
            // anyway. Zero yields "00:00", which is also hidden.
            sessionDurationMs < 0 -> "--"
            else -> {
                val durationMs = sessionDurationMs.toDouble()
                // Example: 3725 s gives 3,725,000 ms, so hours is 1, minutes is 62 and then 2, and
                // seconds is 5, producing "1:02:05". For 45 s the result is "00:45".
                val hours = floor(durationMs * (1.0 / (60 * 60 * 1000)))
                var minutes = floor(durationMs * (1.0 / (60 * 1000)))
                val seconds = floor(durationMs * 0.001) % 60

                // Only show the hour part when there is at least one hour
                var formatted = ""
                if (hours > 0) {
                    formatted += "%.0f:".format(hours)
                    minutes %= 60
                }
                formatted + "%02.0f:%02.0f".format(minutes, seconds)
            }
        }

        val duration = binding.sessionOverlayPreviewTime

        duration.text = time
        duration.visibility = if (sessionDurationMs == null || sessionDurationMs <= 0) View.GONE else View.VISIBLE

        // Load the preview images
        if (sessionPreview != null) {
            // The same URL is loaded twice: a transformed copy for the blurred background and a
            // second copy for the preview. Without an image URL, both views are cleared.
            sessionPreview.thumbnailUrl?.let {
                // The transformed copy goes to the blurred background view, and a cross-faded copy
                // goes to the preview view.
                Glide.with(context).load(it)
                    .transform(ImageTransformation())
                    .into(binding.sessionOverlayBlurredPreviewImg)

                Glide.with(context).load(it)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.sessionOverlayPreviewImg)

            }
            // When there is no thumbnail, both views are cleared so no previous session's image
            // stays visible.
            if (sessionPreview.thumbnailUrl == null) {
                Glide.with(context).clear(binding.sessionOverlayBlurredPreviewImg)
                Glide.with(context).clear(binding.sessionOverlayPreviewImg)
            }
        }
    }
}

/*
 * Binds one session node as a list row: title, thumbnail or type icon, background and text colours
 * from the ListViewState and selection, and a choice toggle. Audio and video nodes can show the
 * session's shared player, and countdown and stopwatch nodes can show time text with pause/play
 * and reset buttons. Both kinds show these controls only on the CURRENT row, and the TimerControl
 * state decides the timer buttons. Clicks go to the ListViewModel. unbind detaches the player,
 * clears the previews and hides the optional controls, so a recycled holder begins blank.
 */
package com.telvora.session.features.listview.viewholder

import androidx.core.content.ContextCompat
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.SessionItemBinding
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.telvora.session.use_cases.TimerFormats as w_2
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.model.state.ListViewState
import com.telvora.session.model.state.ListViewState.CURRENT
import com.telvora.session.use_cases.TimerUseCase
import com.telvora.session.viewmodel.BaseSessionViewModel
import com.telvora.session.viewmodel.MediaNodeViewModel
import previews.BlurredPreviewHolder
import previews.PreviewHolder
import app.session.timer.TimerControl
import kotlin.math.floor
import app.session.node.AudioSessionNode
import app.session.node.CountdownSessionNode
import app.session.node.SessionNode
import app.session.node.StopwatchSessionNode
import app.session.node.VideoSessionNode

/**
 * Also takes the ListViewModel, because bind's viewModel parameter is the node's own view model.
 * Selection, timer clicks and the shared player come from the ListViewModel instead.
 */
class SessionItemViewHolder2(
    val binding: SessionItemBinding,
    val listViewSessionViewModel: ListViewModel,
) : SessionItemViewHolder(binding.rootView as ConstraintLayout), BlurredPreviewHolder, PreviewHolder {

    /**
     * Both previews are exposed through the preview interfaces this class implements.
     */
    override val blurredPreview: AppCompatImageView
        get() = binding.blurredPreview as AppCompatImageView
    override val preview: AppCompatImageView
        get() = binding.preview as AppCompatImageView

    override fun bind(
        node: SessionNode,
        viewModel: BaseSessionViewModel?,
        viewState: ListViewState
    ) {
        (binding.title as AppCompatTextView).text = node.title
        (binding.preview as AppCompatImageView).clipToOutline = true
        (binding.blurredPreview as AppCompatImageView).clipToOutline = true

        // A null anywhere along resourceFiles, main or thumbnailUrl falls back to the type icon.
        // If the type has no icon either, bind leaves the preview image untouched.
        val thumbnail = node.resourceFiles?.main?.thumbnailUrl
        if (thumbnail != null) {
            loadPreview(thumbnail)
            loadBlurredPreview(thumbnail)
        } else {
            node.type.iconRes?.let {
                (binding.preview as AppCompatImageView).setImageResource(it)
            }
        }

        // The when has no else branch, so each ListViewState value must map to a background here.
        val backgroundColor: Int = when (viewState) {
            ListViewState.CURRENT -> R.color.white_16a
            ListViewState.DEFAULT -> R.color.white_8a
            ListViewState.COMPLETED -> R.color.white_4a
        }

        (binding.rootView as ConstraintLayout).setBackgroundResource(backgroundColor)
        // Computed once and used for both the title colour and the choice button's drawable.
        val selected = listViewSessionViewModel.selectedNodes.contains(node.id)
        // Completed rows and selected rows get the same dimmed colour. Only a row that is neither
        // completed nor selected gets the normal text colour.
        val textColor: Int = when (viewState) {
            ListViewState.COMPLETED -> R.color.white_40a
            else -> if (selected) {
                R.color.white_40a
            } else {
                R.color.og_text_light_on_dark
            }
        }
        (binding.title as AppCompatTextView).setTextColor((binding.rootView as ConstraintLayout).context.getColor(textColor))
        (binding.currentIndicator as View).visibility = if (viewState == CURRENT) VISIBLE else GONE

        // bind sets no control visibility for other node types, so those rows keep what unbind or
        // the layout left.
        when (node) {
            is AudioSessionNode, is VideoSessionNode -> {
                // The player controls change only when the passed view model is a
                // MediaNodeViewModel. The shared player is attached on the CURRENT row and set to
                // null on every other row.
                if (viewModel is MediaNodeViewModel) {
                    (binding.playerControlView as StyledPlayerControlView).visibility = if (viewState == CURRENT) VISIBLE else GONE
                    (binding.playerControlView as StyledPlayerControlView).player =
                        if (viewState == CURRENT) listViewSessionViewModel.sessionViewModel.player else null
                }
            }
            is CountdownSessionNode, is StopwatchSessionNode -> {
                // A view model that is not a TimerControl, or is null, leaves every timer view and
                // listener untouched.
                val timerControl = viewModel as? TimerControl
                timerControl?.let {
                    (binding.time as AppCompatTextView).visibility = if (viewState == CURRENT) VISIBLE else GONE
                    (binding.pausePlayButton as AppCompatImageButton).visibility = if (viewState == CURRENT) VISIBLE else GONE
                    (binding.pausePlayButton as AppCompatImageButton).setOnClickListener {
                        listViewSessionViewModel.onTimerPausePlayClicked(timerControl)
                    }
                    (binding.resetButton as AppCompatImageButton).setOnClickListener {
                        timerControl.resetTimer()
                    }

                    // Every branch writes the time text through formatTime. Time and pause/play
                    // visibility were set above from CURRENT, and each branch decides the reset
                    // and get-ready views. INITIATING hides pause/play again.
                    when (timerControl.state) {
                        TimerUseCase.State.INITIATING -> {
                            // Remaining milliseconds rounded down to whole seconds, or 0 when no
                            // value has been posted. For example, 4999 ms gives 4 and 5000 ms
                            // gives 5.
                            val seconds = floor((timerControl.liveData.value?.remainingMs ?: 0) / 1000.0).toInt()
                            val getReadyText = (binding.rootView as ConstraintLayout).context.getString(R.string.countdown_get_ready_var, seconds)
                            (binding.pausePlayButton as AppCompatImageButton).visibility = GONE
                            (binding.getReadyTime as AppCompatTextView).visibility = VISIBLE
                            (binding.getReadyTime as AppCompatTextView).text = getReadyText
                            (binding.time as AppCompatTextView).text = formatTime(it)
                            (binding.resetButton as AppCompatImageButton).visibility = GONE
                        }
                        TimerUseCase.State.RUNNING -> {
                            (binding.time as AppCompatTextView).text = formatTime(it)
                            (binding.getReadyTime as AppCompatTextView).visibility = GONE
                            (binding.resetButton as AppCompatImageButton).visibility = GONE
                            (binding.pausePlayButton as AppCompatImageButton).apply {
                                setImageResource(R.drawable.ic_pause_white_28dp)
                            }
                        }
                        TimerUseCase.State.PAUSED -> {
                            (binding.time as AppCompatTextView).text = formatTime(it)
                            (binding.getReadyTime as AppCompatTextView).visibility = GONE
                            (binding.resetButton as AppCompatImageButton).visibility = GONE
                            (binding.pausePlayButton as AppCompatImageButton).apply {
                                setImageResource(R.drawable.ic_play_white_28dp)
                            }
                        }
                        // The reset button shows only here and only on the CURRENT row. Every
                        // other timer state hides it, except IDLE.
                        TimerUseCase.State.COMPLETED -> {
                            (binding.time as AppCompatTextView).text = formatTime(it)
                            (binding.getReadyTime as AppCompatTextView).visibility = GONE
                            (binding.pausePlayButton as AppCompatImageButton).apply {
                                setImageResource(R.drawable.ic_play_white_28dp)
                            }
                            (binding.resetButton as AppCompatImageButton).visibility = if (viewState == CURRENT) VISIBLE else GONE
                        }
                        // IDLE updates only the text and leaves button and get-ready visibility as
                        // an earlier bind or unbind set them.
                        TimerUseCase.State.IDLE -> (binding.time as AppCompatTextView).text = formatTime(it)
                    }
                }
            }
        }
        // The selection flag from above picks the end drawable of the choice check box.
        val buttonDrawable =
            ContextCompat.getDrawable(
                (binding.rootView as ConstraintLayout).context,
                if (selected) {
                    R.drawable.session_choice_selected_lv
                } else {
                    R.drawable.btn_ic_plus_lv
                }
            )
        (binding.choiceButton as AppCompatCheckBox).setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, buttonDrawable, null)
        (binding.choiceButton as AppCompatCheckBox).setOnClickListener {
            // Reports only the node id. The drawable is not changed here and follows selectedNodes
            // when the row is bound again.
            listViewSessionViewModel.announceSelection(node.id)
        }
    }

    /**
     * Undoes what bind may have attached or shown. The player is released first, then the previews
     * go transparent, then the optional controls are hidden.
     */
    override fun unbind() {
        (binding.playerControlView as StyledPlayerControlView).player = null
        (binding.playerControlView as StyledPlayerControlView).visibility = GONE
        (binding.preview as AppCompatImageView).setImageResource(android.R.color.transparent)
        (binding.blurredPreview as AppCompatImageView).setImageResource(android.R.color.transparent)
        (binding.time as AppCompatTextView).visibility = GONE
        (binding.resetButton as AppCompatImageButton).visibility = GONE
        (binding.pausePlayButton as AppCompatImageButton).visibility = GONE
        (binding.nextButton as AppCompatImageButton).visibility = GONE
        (binding.getReadyTime as AppCompatTextView).visibility = GONE
    }

    companion object {
        const val VIEW_TYPE = 0

        @JvmStatic
        fun formatTime(timer: TimerControl): String {
            // The when covers both formats with no else branch. Each format passes remainingTime
            // to its own helper.
            return when (timer.format) {
                TimerUseCase.Format.COUNTDOWN -> {
                    w_2.s(timer.remainingTime)
                }
                TimerUseCase.Format.STOPWATCH -> {
                    w_2.t(timer.remainingTime)
                }
            }
        }
    }
}

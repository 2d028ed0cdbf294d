package databinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.telvora.android.ui.input.OGSessionInput

/**
 * View binding of the immersive player's counter and activity nodes (fragment_input, kind 1). Its
 * value observer names the inputs by their order: first RPE, second reps, third weight, fourth the
 * counter.
 */
class ActivityHistoryRowBinding(
    private val rootView: ConstraintLayout,
    @JvmField val inputNodeAVView: StyledPlayerView,
    @JvmField val inputNodeCounter: OGSessionInput,
    @JvmField val inputNodeImageView: AppCompatImageView,
    @JvmField val inputNodeMediaContainer: FrameLayout,
    @JvmField val inputNodeNext: AppCompatImageButton,
    @JvmField val inputNodeReps: OGSessionInput,
    @JvmField val inputNodeRpe: OGSessionInput,
    @JvmField val inputNodeWeight: OGSessionInput,
    @JvmField val inputPopupLastRecordedLabel: AppCompatTextView,
    @JvmField val inputPopupSaveButton: AppCompatButton,
    @JvmField val kind: Int
) : ViewBinding {
    val firstInput: OGSessionInput get() = inputNodeRpe
    val secondInput: OGSessionInput get() = inputNodeReps
    val thirdInput: OGSessionInput get() = inputNodeWeight
    val fourthInput: OGSessionInput get() = inputNodeCounter

    override fun getRoot(): ConstraintLayout = rootView
}

/*
 * Holds the thirteen views of one session list row and builds itself by inflating the
 * item_session_lv layout. inflate creates the row without attaching it, then looks up each child
 * by id in a fixed order. Each lookup is nested inside the check that the one before it found its
 * view. Only when all twelve children are present does it call the constructor, which stores them
 * with the root in public fields. A missing child falls through to a single NullPointerException
 * that names the resource of the id checked last.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView

class SessionItemBinding {
    /**
     * Every field is typed Any?, so callers cast it back to the view type passed to the
     * constructor before using it.
     */
    @JvmField val rootView: Any?
    @JvmField val blurredPreview: Any?
    @JvmField val choiceButton: Any?
    @JvmField val currentIndicator: Any?
    @JvmField val getReadyTime: Any?
    @JvmField val nextButton: Any?
    @JvmField val pausePlayButton: Any?
    @JvmField val playerControlView: Any?
    @JvmField val preview: Any?
    @JvmField val resetButton: Any?
    @JvmField val separator: Any?
    @JvmField val time: Any?
    @JvmField val title: Any?

    constructor(
            rootView: ConstraintLayout,
            blurredPreview: AppCompatImageView,
            choiceButton: AppCompatCheckBox,
            currentIndicator: View,
            getReadyTime: AppCompatTextView,
            nextButton: AppCompatImageButton,
            pausePlayButton: AppCompatImageButton,
            playerControlView: StyledPlayerControlView,
            preview: AppCompatImageView,
            resetButton: AppCompatImageButton,
            separator: View,
            time: AppCompatTextView,
            title: AppCompatTextView
    ) {
        // Stores each argument unchanged and does no lookups or checks of its own. inflate is
        // where the presence of each view is checked.
        this.rootView = rootView
        this.blurredPreview = blurredPreview
        this.choiceButton = choiceButton
        this.currentIndicator = currentIndicator
        this.getReadyTime = getReadyTime
        this.nextButton = nextButton
        this.pausePlayButton = pausePlayButton
        this.playerControlView = playerControlView
        this.preview = preview
        this.resetButton = resetButton
        this.separator = separator
        this.time = time
        this.title = title
    }

    companion object {
        @JvmStatic
        fun inflate(
                inflater: LayoutInflater,
                parent: ViewGroup?
        ): SessionItemBinding {
            // attachToRoot is false: the parent only supplies layout parameters, and the caller
            // adds the row itself.
            val root = inflater.inflate(R.layout.item_session_lv, parent, false)
            // Holds the id of the lookup in progress. It is reassigned before every lookup so
            // that, when one fails, the message at the end names that view.
            var id: Int

            id = R.id.itemSessionLVBlurredPreview
            // A view found under this id but of another class fails the cast with
            // ClassCastException, not the NullPointerException below.
            val blurredPreview = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView?
            if (blurredPreview != null) {
                // Each nested check runs only if every earlier view was found, so the lookups stop
                // at the first missing one.
                id = R.id.itemSessionLVChoiceButton
                val choiceButton = ViewBindings.findChildViewById<View>(root, id) as AppCompatCheckBox?
                if (choiceButton != null) {
                    id = R.id.itemSessionLVCurrentIndicator
                    // No cast here: the indicator is stored as any View.
                    val currentIndicator = ViewBindings.findChildViewById<View>(root, id)
                    if (currentIndicator != null) {
                        id = R.id.itemSessionLVGetReadyTime
                        val getReadyTime = ViewBindings.findChildViewById<View>(root, id) as AppCompatTextView?
                        if (getReadyTime != null) {
                            id = R.id.itemSessionLVNext
                            // The local name next maps to the nextButton field; the same
                            // shortening holds for pausePlay and reset.
                            val next = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageButton?
                            if (next != null) {
                                id = R.id.itemSessionLVPausePlay
                                val pausePlay = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageButton?
                                if (pausePlay != null) {
                                    id = R.id.itemSessionLVPlayerControlView
                                    // No player is attached here; only the control view is
                                    // fetched.
                                    val playerControlView =
                                            ViewBindings.findChildViewById<View>(root, id) as StyledPlayerControlView?
                                    if (playerControlView != null) {
                                        id = R.id.itemSessionLVPreview
                                        val preview = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageView?
                                        if (preview != null) {
                                            id = R.id.itemSessionLVReset
                                            val reset = ViewBindings.findChildViewById<View>(root, id) as AppCompatImageButton?
                                            if (reset != null) {
                                                id = R.id.itemSessionLVSeparator
                                                // Like the current indicator, the separator only
                                                // needs to exist, so it is kept as a plain View.
                                                val separator = ViewBindings.findChildViewById<View>(root, id)
                                                if (separator != null) {
                                                    id = R.id.itemSessionLVTime
                                                    val time = ViewBindings.findChildViewById<View>(root, id) as AppCompatTextView?
                                                    if (time != null) {
                                                        // Title is the last lookup; reaching it means the
                                                        // eleven earlier views all exist.
                                                        id = R.id.itemSessionLVTitle
                                                        val title =
                                                                ViewBindings.findChildViewById<View>(root, id) as AppCompatTextView?
                                                        if (title != null) {
                                                            // Reached only when all twelve lookups succeeded.
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // with another root class throws ClassCastException
                                                            // here.
                                                            return SessionItemBinding(rootView = root as ConstraintLayout,
                                                                    blurredPreview = blurredPreview,
                                                                    choiceButton = choiceButton,
                                                                    currentIndicator = currentIndicator,
                                                                    getReadyTime = getReadyTime,
                                                                    nextButton = next,
                                                                    pausePlayButton = pausePlay,
                                                                    playerControlView = playerControlView,
                                                                    preview = preview,
                                                                    resetButton = reset,
                                                                    separator = separator,
                                                                    time = time,
                                                                    title = title)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Example: if preview is absent, id was last set to R.id.itemSessionLVPreview, so the
            // message names that resource and the lookups after it never run.
            throw NullPointerException("Missing required view with ID: "
                    .plus(root.resources.getResourceName(id)))
        }
    }
}

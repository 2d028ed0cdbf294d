/*
 * Renders an activity or counter node as one list row: title, thumbnail, state-tinted background,
 * expand indicator and numeric inputs. bind picks which inputs to show by casting the per-node
 * view model. ActivityNodeViewModel gets RPE, reps and weight fields, each shown only if the
 * node's group template has that type. NumericNodeViewModel gets a single counter field. A null or
 * any other model leaves input visibility as it was. Each field writes back to its view model when
 * typing finishes, with -1 meaning empty, while expansion is read from the session view model that
 * ListViewModel holds.
 */
package com.telvora.session.features.listview.viewholder

import androidx.core.content.ContextCompat
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import bindings.ActivityItemBinding
import app.ui.clicks.DispatchingClickListener
import com.telvora.session.features.listview.ListViewModel
import com.telvora.session.model.activity_log.ActivityType
import com.telvora.session.model.state.ListViewState
import com.telvora.session.viewmodel.ActivityNodeViewModel
import com.telvora.session.viewmodel.BaseSessionViewModel
import com.telvora.session.viewmodel.NumericNodeViewModel
import com.telvora.android.ui.input.setFinishedTypingListener
import app.session.node.SessionNode
import previews.BlurredPreviewHolder
import previews.PreviewHolder

class SLVActivityViewHolder(
    val binding: ActivityItemBinding,
    val listViewSessionViewModel: ListViewModel
) : SessionItemViewHolder(binding.rootView), BlurredPreviewHolder, PreviewHolder {

    /**
     * Hands BlurredPreviewHolder and PreviewHolder the row's two image views.
     */
    override val blurredPreview: AppCompatImageView
        get() = binding.itemSessionLVActivityBlurredPreview

    override val preview: AppCompatImageView
        get() = binding.itemSessionLVActivityPreview

    override fun unbind() {}

    override fun bind(node: SessionNode, sessionViewModel: BaseSessionViewModel?, viewState: ListViewState) {
        binding.itemSessionLVActivityTitle.text = node.title
        val thumbnail = binding.itemSessionLVActivityPreview
        // Clips both images to their view outlines, so loaded bitmaps follow the views' shape.
        thumbnail.clipToOutline = true
        binding.itemSessionLVActivityBlurredPreview.clipToOutline = true
        // If resourceFiles, main or the URL is null, the type icon is used; if that icon is also
        // null, the view keeps whatever image a previous bind left.
        val thumbnailUrl = node.resourceFiles?.main?.thumbnailUrl
        if (thumbnailUrl != null) {
            loadPreview(thumbnailUrl)
            loadBlurredPreview(thumbnailUrl)
        } else {
            val iconRes = node.type.iconRes
            if (iconRes != null) {
                thumbnail.setImageResource(iconRes)
            }
        }

        // Exhaustive over ListViewState, so a new state will not compile until it gets a colour
        // here.
        val backgroundDrawable = when (viewState) {
            ListViewState.COMPLETED -> R.color.white_4a
            ListViewState.DEFAULT -> R.color.white_8a
            ListViewState.CURRENT -> R.color.white_16a
        }
        binding.rootView.setBackgroundResource(backgroundDrawable)

        // Expansion comes from expandedNodeIds, which ActionClickListener fills with the
        // conditioned path's ids, and it is separate from viewState.
        val isExpanded = listViewSessionViewModel.sessionViewModel.expandedNodeIds.contains(node.id)

        // Completed rows and expanded rows both get white_40a; only a row that is neither uses
        // og_text_light_on_dark.
        val textColor = if (viewState == ListViewState.COMPLETED || isExpanded) {
            R.color.white_40a
        } else {
            R.color.og_text_light_on_dark
        }
        binding.itemSessionLVActivityTitle.setTextColor(binding.rootView.context.getColor(textColor))

        // Setting false on the other states clears the indicator on recycled rows.
        binding.itemSessionLVActivityCurrentIndicator.isVisible = viewState == ListViewState.CURRENT

        // The checkbox's end drawable follows isExpanded and uses its intrinsic bounds, with the
        // other three compound slots cleared.
        val rightIcon = ContextCompat.getDrawable(
            binding.rootView.context,
            if (isExpanded) {
                R.drawable.session_choice_selected_lv
            } else {
                // drawable resource id of the collapsed state
                2131231401
            }
        )
        binding.itemSessionLVActivityCheckBox.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightIcon, null)

        // A new listener is made on each bind, so a click carries the node currently bound and not
        // a recycled one.
        binding.itemSessionLVActivityCheckBox.setOnClickListener(DispatchingClickListener(this, node, 8))

        // as? yields null for a null or unrelated model; the activity branch is tried first.
        val activitySessionViewModel = sessionViewModel as? ActivityNodeViewModel
        val counterViewModel = sessionViewModel as? NumericNodeViewModel

        if (activitySessionViewModel != null) {
            binding.itemSessionLVActivityRpe.isVisible =
                activitySessionViewModel.node.groupTemplate.find { it.type == ActivityType.RPE } != null
            // -1 (-1.0 for weight) means no value. The field is filled when a value is stored and
            // cleared otherwise, and empty or unparsable input is saved back as -1.
            if (activitySessionViewModel.rpe != -1) {
                binding.itemSessionLVActivityRpe.editText.setText(activitySessionViewModel.rpe.toString())
            } else {
                binding.itemSessionLVActivityRpe.editText.setText("")
            }
            // Registered on each bind; e.g. typing 7 stores 7, while a blank field or 7.5 fails
            // toIntOrNull and stores -1.
            binding.itemSessionLVActivityRpe.setFinishedTypingListener { text ->
                activitySessionViewModel.rpe = text.toIntOrNull() ?: -1
            }

            binding.itemSessionLVActivityReps.isVisible =
                activitySessionViewModel.node.groupTemplate.find { it.type == ActivityType.REPS } != null
            if (activitySessionViewModel.reps != -1) {
                binding.itemSessionLVActivityReps.editText.setText(activitySessionViewModel.reps.toString())
            } else {
                binding.itemSessionLVActivityReps.editText.setText("")
            }
            binding.itemSessionLVActivityReps.setFinishedTypingListener { text ->
                activitySessionViewModel.reps = text.toIntOrNull() ?: -1
            }

            binding.itemSessionLVActivityWeight.isVisible =
                activitySessionViewModel.node.groupTemplate.find { it.type == ActivityType.WEIGHT } != null
            // Weight uses -1.0 as its empty marker and is shown through Double.toString, so an
            // entered 60 reads back as 60.0 on the next bind.
            if (activitySessionViewModel.weight != -1.0) {
                binding.itemSessionLVActivityWeight.editText.setText(activitySessionViewModel.weight.toString())
            } else {
                binding.itemSessionLVActivityWeight.editText.setText("")
            }
            binding.itemSessionLVActivityWeight.setFinishedTypingListener { text ->
                activitySessionViewModel.weight = text.toDoubleOrNull() ?: -1.0
            }

            // Activity rows hide the counter and counter rows hide all three activity fields, so a
            // recycled view never shows both sets.
            binding.itemSessionLVCounterInput.isVisible = false
        } else if (counterViewModel != null) {
            binding.itemSessionLVActivityRpe.isVisible = false
            binding.itemSessionLVActivityReps.isVisible = false
            binding.itemSessionLVActivityWeight.isVisible = false
            binding.itemSessionLVCounterInput.isVisible = true

            // Same -1 convention as the activity fields; e.g. typing abc stores -1, and the next
            // bind shows an empty field.
            if (counterViewModel.value != -1) {
                binding.itemSessionLVCounterInput.editText.setText(counterViewModel.value.toString())
            } else {
                binding.itemSessionLVCounterInput.editText.setText("")
            }
            binding.itemSessionLVCounterInput.setFinishedTypingListener { text ->
                counterViewModel.value = text.toIntOrNull() ?: -1
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}

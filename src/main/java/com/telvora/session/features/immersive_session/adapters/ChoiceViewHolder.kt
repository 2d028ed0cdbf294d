/*
 * Draws one option row. It sets the title, picks an end drawable from the checked state and the
 * strategy, tints unchecked single-choice icons, and replaces the row's click listener on every
 * bind. The adapter decides the checked state and passes it in, so the row keeps no selection of
 * its own.
 */
package com.telvora.session.features.immersive_session.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemSessionImmersiveChoiceBinding as e_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.session.model.Option

class ChoiceViewHolder(val binding: e_2) : RecyclerView.ViewHolder(binding.d as ConstraintLayout) {
    fun bind(
        option: Option,
        strategy: ChoiceStrategy,
        isChecked: Boolean,
        onClickListener: () -> Unit
    ) {
        (binding.f as AppCompatCheckBox).text = option.title

        val context = (binding.d as ConstraintLayout).context
        // A checked row always uses the selected drawable whatever the strategy; only unchecked
        // rows differ between single choice and the rest.
        val drawableId = when {
            isChecked -> R.drawable.session_choice_selected
            strategy == ChoiceStrategy.SINGLE_CHOICE -> 2131231397
            else -> 2131231401
        }
        val drawable = ContextCompat.getDrawable(context, drawableId)
        // ContextCompat.getDrawable may return null, hence the safe call when applying the tint.
        if (strategy == ChoiceStrategy.SINGLE_CHOICE && !isChecked) {
            val color =
                ContextCompat.getColor(context, R.color.og_primary_action)
            drawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        }

        (binding.f as AppCompatCheckBox).apply {
            // The relative form puts the drawable at the end side, which is the right in
            // left-to-right layouts and the left in right-to-left ones.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
            // Setting a new listener on each bind stops a recycled row from running the callback
            // of the option it showed before.
            setOnClickListener(OnClickDispatcher(onClickListener, 0))
            this.isChecked = isChecked
        }
    }
}

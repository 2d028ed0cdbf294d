/*
 * Shows a list of options as checkbox rows and keeps the set that is chosen. Each bind hands the
 * row a click lambda that updates selectedOptions according to the strategy, redraws every row and
 * passes the set to the listener. Rows take their checked state from the set when they are bound,
 * so the set is the only record of the selection.
 */
package com.telvora.session.features.immersive_session.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemSessionImmersiveChoiceBinding as e_2
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.session.model.Option

class ChoiceNodeAdapter(
    private val options: List<Option>,
    private val strategy: ChoiceStrategy,
    private val onChoiceSelectedListener: (Set<Option>) -> Unit
) : RecyclerView.Adapter<ChoiceViewHolder>() {

    /**
     * The listener receives this same set object, not a copy, so it sees any later changes.
     */
    var selectedOptions = mutableSetOf<Option>()

    override fun getItemCount(): Int {
        return options.count()
    }

    override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
        val option = options.getOrNull(position) ?: return
        holder.bind(option, strategy, selectedOptions.contains(option), {
            // click event
            if (strategy == ChoiceStrategy.SINGLE_CHOICE) {
                selectedOptions.clear()
                selectedOptions.add(option)
            } else {
                if (selectedOptions.contains(option)) {
                    selectedOptions.remove(option)
                } else {
                    selectedOptions.add(option)
                }
            }
            // A full refresh is needed because a single-choice click can uncheck a different row,
            // which has to be redrawn.
            notifyDataSetChanged()
            onChoiceSelectedListener(selectedOptions)
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChoiceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_session_immersive_choice, parent, false)
        val box = ViewBindings.findChildViewById<android.view.View>(view, R.id.sessionChoiceButton) as AppCompatCheckBox?
        if (box == null) {
            val resourceName = view.resources.getResourceName(R.id.sessionChoiceButton)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = e_2(view as ConstraintLayout, box, 29)
        return ChoiceViewHolder(binding)
    }

}

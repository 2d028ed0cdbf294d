package com.telvora.session.features.listview.viewholder

import android.view.View

/**
 * The owner's view model is read at click time, not when the listener is created.
 */
class ActionClickListener(
    val owner: EmptyViewHolder,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0 expands every node on the conditioned path, any other action marks the session as at its end
        when (action) {
            0 -> {
                with(owner.listSessionVM.sessionViewModel) {
                    setExpandedIds(conditionedPath.map { it.id }.toSet())
                }
            }
            else -> owner.listSessionVM.sessionViewModel.mutableAtEnd.value = true
        }
    }
}

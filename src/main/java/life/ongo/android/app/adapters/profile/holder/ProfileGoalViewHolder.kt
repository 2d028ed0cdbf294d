/*
 * Goal row holder that keeps its binding, a flag for hiding the more button, and resources read
 * through the row's context.
 */
package life.ongo.android.app.adapters.profile.holder

import android.content.res.Resources
import app.ongo.client.android.R
import app.ui.databinding.AbstractProfileGoalBinding

class ProfileGoalViewHolder(
    val binding: AbstractProfileGoalBinding,
    val hideMoreButton: Boolean
) : ProfileBaseViewHolder(binding.root) {

    /**
     * Resolved through resources on first use, then cached.
     */
    val otherReasonStr by lazy { resources.getString(R.string.profile_goal_other) }

    val resources: Resources
        get() = binding.root.context.resources
}

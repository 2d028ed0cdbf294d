package life.ongo.android.app.adapters.session_preview.holder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.work.impl.m0_2
import life.ongo.android.app.OGApplication

/**
 * binding.c must be a ConstraintLayout, or construction throws ClassCastException.
 */
class SessionEmptyViewHolder(
    private val binding: m0_2
) :
    SessionPreviewBaseViewHolder(binding.c as ConstraintLayout) {

    init {
        OGApplication.ogComponent.initialize()
    }

}

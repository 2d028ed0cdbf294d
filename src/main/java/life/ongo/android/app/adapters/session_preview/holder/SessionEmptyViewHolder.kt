/*
 * Holds the catalog card binding used for the session header. Construction fails when the app
 * component is null or the root is not a ConstraintLayout.
 */
package life.ongo.android.app.adapters.session_preview.holder

import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.databinding.CatalogCardBinding
import life.ongo.android.app.OGApplication

class SessionEmptyViewHolder(
    val binding: CatalogCardBinding
) :
    SessionPreviewBaseViewHolder(binding.root as ConstraintLayout) {

    init {
        checkNotNull(OGApplication.ogComponent)
    }

}

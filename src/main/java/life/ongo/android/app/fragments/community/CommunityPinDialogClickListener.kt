/*
 * Handles the two buttons of the pin replacement dialog, picked by mode. Mode 0 is cancel, and
 * every other value pins the entity named in the dialog's arguments. Both paths end by calling
 * setLoadingState(false, false) on the dialog.
 */
package life.ongo.android.app.fragments.community

import android.view.View
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.models.local.community.CommunityEntityType

class CommunityPinDialogClickListener(
    val dialog: CommunityPinReplacementDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only 0 means cancel; any other mode value runs the pin branch.
        when (mode) {
            // Cancel
            0 -> dialog.setLoadingState(false, false)

            // Pin
            else -> {
                val entityId = dialog.arguments?.getString("entityId")
                val entityTypeString = dialog.arguments?.getString("entityType")
                val entityType = CommunityEntityType.values().firstOrNull { it.value == entityTypeString }

                // Pin new entity
                if (entityId != null && entityType != null) {
                    dialog.viewModel.pinEntity(entityId, entityType)
                } else {
                    (dialog.activity as? OGActivity)?.apply {
                        showSnackbar(
                            R.id.ogActivityTop, "There was an error pinning the post.",
                            showCloseButton = false,
                            icon = SnackbarIcon.WARNING
                        )
                    }
                }
                // This runs right after pinEntity is called, without waiting for it to finish.
                dialog.setLoadingState(false, false)
            }
        }
    }
}

package actions

import android.view.View
import androidx.navigation.findNavController
import life.ongo.android.app.extensions.safeNavigate
import life.ongo.android.app.fragments.library.SessionPreviewToProgramPreviewAction

/**
 * A profile timeline row's tap. Kind 5 (a completed program's row) opens that program's preview;
 * [link] is the program's deep link the row was built with.
 */
class ActionClickListener(
    val targetId: String?,
    val kind: Int,
    val holder: Any?,
    val link: String?,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            5 -> targetId?.let { view.findNavController().safeNavigate(SessionPreviewToProgramPreviewAction(it, false)) }
        }
    }
}

package life.ongo.android.app.fragments.settings

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.extensions.safeNavigate

/**
 * Click listener for the buttons of [DeleteAccountDialogFragment]: [type] 0 dismisses the dialog,
 * any other value opens the delete account screen.
 */
internal class DeleteAccountClickListener(
    private val fragment: DeleteAccountDialogFragment,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> fragment.dismiss()
            else -> fragment.findNavController().safeNavigate(ActionOnlyNavDirections(R.id.action_deleteAccountDialogFragment_to_deleteAccountFragment))
        }
    }
}

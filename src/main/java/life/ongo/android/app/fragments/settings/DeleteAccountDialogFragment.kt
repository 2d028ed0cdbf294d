/*
 * Shows a bottom-sheet confirmation before account deletion. The primary text only closes the
 * sheet. The secondary text closes it and navigates to deleteAccountFragment. The bottom-sheet
 * style is set in onCreateDialog before super.onCreateDialog builds the dialog.
 */
package life.ongo.android.app.fragments.settings

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.DualTextBinding
import dialogs.ProgressOverlay

class DeleteAccountDialogFragment: ProgressOverlay() {

    lateinit var binding: DualTextBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is applied before calling super, which creates and returns the dialog.
        setDialogStyle(R.style.BottomSheetDialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_delete_account, container, false)

        // Buttons
        binding.primaryText.setOnClickListener {
            dismiss()
        }
        binding.secondaryText.setOnClickListener {
            dismiss()
            // Navigation is done through the nav controller after the sheet is dismissed, which
            // moves the flow on to the deletion screen.
            findNavController().navigate(R.id.deleteAccountFragment)
        }

        return binding.root
    }

    companion object {
        const val initialValue = 0
    }
}

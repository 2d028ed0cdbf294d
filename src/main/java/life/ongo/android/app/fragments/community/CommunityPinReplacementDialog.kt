/*
 * Dialog that inflates the pin replacement layout and routes its button clicks to
 * CommunityPinDialogClickListener instances, each given this dialog and an integer selector.
 */
package life.ongo.android.app.fragments.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ImageButtonsBindingBase
import life.ongo.android.app.OGApplication
import life.ongo.android.app.viewmodels.CommunityViewModel

class CommunityPinReplacementDialog : DialogFragment() {
    companion object {}

    lateinit var binding: ImageButtonsBindingBase
    lateinit var viewModel: CommunityViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is fetched before any listener is attached, so the lateinit field is set
        // by the time a click can reach it.
        viewModel = OGApplication.ogComponent.communityViewModelProvider.get()

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pin_replacement, container, false)
        // The avatar and the action button share one listener with selector 0, and the plain
        // button gets its own listener with selector 1.
        val listener = CommunityPinDialogClickListener(this, 0)
        binding.avatar.setOnClickListener(listener)
        binding.actionButton.setOnClickListener(listener)
        binding.button.setOnClickListener(CommunityPinDialogClickListener(this, 1))
        return binding.root
    }

    /** The dialog closes once it is no longer to be shown. */
    fun setLoadingState(loading: Boolean, shown: Boolean) {
        // Only the shown flag is read here, and a false value dismisses the dialog.
        if (!shown) dismiss()
    }
}

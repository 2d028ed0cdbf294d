/*
 * Provides the screen where the user confirms account deletion by typing their email. Every text
 * change passes the field's current text to the view model through onEmailEntered. The button
 * calls deleteAccount on the view model. The field is prefilled with the current user's email
 * after the listener is attached. onViewCreated puts the activity window into pan mode for the
 * keyboard and hides the toolbar logo.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.InputFieldBindingBase
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.viewmodels.SettingDeleteAccountViewModel as DeleteAccountViewModel

class DeleteAccountFragment: Fragment() {

    lateinit var binding: InputFieldBindingBase
    lateinit var viewModel: DeleteAccountViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.userApiFactory.get()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account, container, false)

        // Button
        binding.button.setOnClickListener {
            // The click handler triggers deleteAccount on the view model and does nothing else
            // here.
            viewModel.deleteAccount()
        }

        // Input
        binding.editText.addTextChangedListener { viewModel.onEmailEntered(it.toString()) }
        // If there is no current user, setText(null) leaves the field empty.
        binding.editText.setText(AuthUtil.currentUser?.email)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            // SOFT_INPUT_ADJUST_PAN pans the window to keep the focused field visible instead of
            // resizing the layout when the keyboard opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            setToolbarLogoVisible(false)
        }
    }

    companion object {
        const val initialValue = 0
    }
}

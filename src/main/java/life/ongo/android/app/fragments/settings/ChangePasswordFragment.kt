/*
 * Lets the user change their password. Both inputs gate the submit button. Submitting checks the
 * inputs again, then calls authUtil.changePassword on the IO dispatcher. On success it shows a
 * toast and navigates up; on failure it shows an error dialog. The progress indicator's visibility
 * doubles as the loading flag, and updateSubmitState reads it, so the button stays disabled while
 * a request is running.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.ChangePasswordBaseBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.fragments.onboarding.OnboardingBaseFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.services.retrofit.ChangePasswordBody
import life.ongo.android.app.utils.AuthUtil
import validation.OGStringUtils

class ChangePasswordFragment : OnboardingBaseFragment() {

    private lateinit var binding: ChangePasswordBaseBinding

    private lateinit var authUtil: AuthUtil

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChangePasswordBaseBinding.inflate(inflater, container, false)
        authUtil = OGApplication.ogComponent.viewModelFactoryProvider.get()

        binding.poweredByImage.run { setLogoImage(this, null) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen("change-password", null)
    }

    override fun bindInputListeners() {
        binding.currentPasswordInput.editText?.addTextChangedListener(this)
        binding.newPasswordInput.editText?.addTextChangedListener(this)
        binding.ctaButton.setOnClickListener {
            onChangePasswordSelected()
        }
    }

    override fun onInputChanged() = updateSubmitState()

    fun updateSubmitState() {
        val existingPass = binding.currentPasswordInput.editText?.text.toString()
        val newPass = binding.newPasswordInput.editText?.text.toString()
        // The button is enabled only when no request is in flight, the current password passes
        // isValidText and the new password passes isValidPassword.
        binding.ctaButton.isEnabled = !binding.progressIndicator.isVisible &&
            OGStringUtils.isValidText(existingPass) && OGStringUtils.isValidPassword(newPass)
    }

    fun onChangePasswordSelected() {
        // Runs on the IO dispatcher, so every view change must go through setLoading or
        // withContext on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            setLoading(true)

            val currentPassword = binding.currentPasswordInput.editText?.text.toString()
            val newPassword = binding.newPasswordInput.editText?.text.toString()

            // Validation is repeated because onChangePasswordSelected is public and may run
            // without the button's enabled check. Index 0 selects the missing-input dialog.
            if (!OGStringUtils.isValidText(currentPassword) || !OGStringUtils.isValidPassword(newPassword)) {
                AnalyticsTracker.trackEvent("change-password-user-error", null)
                showErrorDialog(INITIAL_STATE)
                setLoading(false)
                return@launch
            }

            val success = authUtil.changePassword(
                ChangePasswordBody(
                    oldPassword = currentPassword,
                    newPassword = newPassword
                )
            )

            if (success) {
                // Loading is not reset here, because the fragment leaves the screen through
                // navigateUp.
                withContext(Dispatchers.Main.immediate) {
                    AnalyticsTracker.trackEvent("change-password-success", null)
                    Toast.makeText(requireContext(), R.string.settings_change_pwd_successful, Toast.LENGTH_LONG).show()
                    findNavController().navigateUp()
                }
            } else {
                AnalyticsTracker.trackEvent("change-password-fail", null)
                // Index 1 selects the request-failure title and description pair in
                // dialogMessages.
                showErrorDialog(1)
                setLoading(false)
            }
        }
    }

    /**
     * Sets the indicator before calling updateSubmitState, so the button's enabled state reflects
     * the new loading value.
     */
    private suspend fun setLoading(isLoading: Boolean) {
        withContext(Dispatchers.Main.immediate) {
            binding.progressIndicator.isVisible = isLoading
            updateSubmitState()
        }
    }

    /**
     * Each pair holds a title and a description string resource. Index 0 is for invalid input and
     * index 1 is for a failed request.
     */
    private val dialogMessages: List<Pair<Int, Int>> = listOf(
        Pair(
            R.string.settings_change_pwd_dialog_missing_title,
            R.string.settings_change_pwd_dialog_missing_desc
        ),
        Pair(
            R.string.settings_change_pwd_dialog_error_title,
            R.string.settings_change_pwd_dialog_error_desc
        )
    )

    private suspend fun showErrorDialog(index: Int) {
        // An index outside 0..1 would throw IndexOutOfBoundsException.
        val (titleRes, descRes) = dialogMessages[index]
        showOnboardingAlert(context, titleRes, descRes)
    }

    companion object {
        /**
         * Index of the missing-input dialog in dialogMessages.
         */
        private const val INITIAL_STATE = 0
    }

}

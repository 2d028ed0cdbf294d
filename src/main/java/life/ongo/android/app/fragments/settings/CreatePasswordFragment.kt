/*
 * Lets the signed-in user set a password: it shows their avatar, name and email, watches the
 * password and confirmation fields, and sends the password when save is tapped. The save button is
 * enabled only while the password passes OGStringUtils.isValidPassword and matches the
 * confirmation. setLoading disables the button during the request and recomputes it afterwards.
 * onSavePassword runs the request in lifecycleScope on the IO dispatcher. On success it switches
 * to Main to navigate up and show a success snackbar; on failure it clears the loading state and
 * shows an alert.
 */
package life.ongo.android.app.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.SavePasswordBaseBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.OGActivity
import life.ongo.android.app.extensions.SnackbarIcon
import validation.OGStringUtils
import life.ongo.android.app.extensions.showSnackbar
import life.ongo.android.app.fragments.onboarding.OnboardingBaseFragment
import life.ongo.android.app.services.retrofit.SetPasswordBody
import life.ongo.android.app.utils.AuthUtil

class CreatePasswordFragment: OnboardingBaseFragment() {

    lateinit var binding: SavePasswordBaseBinding
    lateinit var authUtil: AuthUtil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // authUtil is assigned here, before the save listener exists, so onSavePassword can never
        // read it uninitialized.
        authUtil = OGApplication.ogComponent.viewModelFactoryProvider.get()
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_password, container, false)

        // User data
        val avatarUrl = AuthUtil.currentUser?.avatarUrl
        // The circle-crop transform makes the avatar round, and dontAnimate skips Glide's
        // transition when the image arrives.
        Glide.with(binding.root)
            .load(avatarUrl)
            .placeholder(R.drawable.avatar_placeholder)
            .apply(RequestOptions.circleCropTransform())
            .dontAnimate()
            .into(binding.avatarImage)
        binding.avatarImage.clipToOutline = true
        binding.usernameText.text = AuthUtil.currentUser?.fullName
        // With no current user these calls receive null, which a TextView shows as empty text.
        binding.emailEditText.setText(AuthUtil.currentUser?.email)

        // Button
        binding.saveButton.setOnClickListener {
            onSavePassword()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? OGActivity)?.apply {
            setToolbarLogoVisible(false)
            setBottomNavigationVisible(false)
        }
    }

    override fun bindInputListeners() {
        // Passing this as the watcher means the fragment itself receives text changes from both
        // password fields.
        binding.passwordEditText.addTextChangedListener(this)
        binding.confirmPasswordEditText.addTextChangedListener(this)
    }

    override fun onInputChanged() = updateSubmitButton()

    fun updateSubmitButton() {
        val password = binding.passwordEditText.text.toString()
        val confirm = binding.confirmPasswordEditText.text.toString()
        // Both checks must hold: a valid "abc123" with a confirmation of "abc12" still leaves the
        // button disabled.
        binding.saveButton.isEnabled = OGStringUtils.isValidPassword(password) && password == confirm
    }

    /**
     * Switching to Main.immediate inside setLoading lets the IO coroutine in onSavePassword call
     * it directly for view updates.
     */
    private suspend fun setLoading(isLoading: Boolean) = withContext(Dispatchers.Main.immediate) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        // Keeps the save button disabled while loading; afterwards re-runs the button check so it
        // reflects the current field contents.
        if (isLoading) binding.saveButton.isEnabled = false else updateSubmitButton()
    }

    fun onSavePassword() {
        // The request runs off the main thread; UI updates switch back to Main
        lifecycleScope.launch(Dispatchers.IO) {
            setLoading(true)

            val password = binding.passwordEditText.text.toString()
            // The password is read from the field after loading starts, so the value sent is the
            // one present at that moment.
            val success = authUtil.createPassword(SetPasswordBody(password))

            if (success) {
                // Navigation and the snackbar touch views and the nav controller, so they run on
                // the main dispatcher.
                withContext(Dispatchers.Main.immediate) {
                    findNavController().navigateUp()
                    (activity as? OGActivity)?.showSnackbar(
                        R.id.ogActivityTop,
                        getString(R.string.settings_create_pwd_successful),
                        true,
                        SnackbarIcon.SUCCESS,
                        duration = 5000
                    )
                }
            } else {
                // Loading is cleared before the alert, so the button again reflects the current
                // field contents.
                setLoading(false)
                showOnboardingAlert(
                    context = context,
                    titleId = R.string.settings_create_pwd_dialog_error_title,
                    messageId = R.string.onboarding_create_account_dialog_error_desc
                )
            }
        }
    }

    companion object {
        const val initialValue = 0
    }
}

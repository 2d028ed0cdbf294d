/*
 * Builds the create-account screen. onCreateView gets the view model from the application
 * component, inflates the layout and fills a disabled email field from the view model's pending
 * email. It also turns the checkbox text into a disclaimer with two bold, clickable links. The
 * submit button stays disabled until both password fields pass their required-text check and the
 * checkbox is ticked; onInputChanged recomputes this after each text edit or checkbox toggle.
 * submitForm logs an analytics event and calls createAccount on the IO dispatcher. Back on the
 * main thread, it navigates to the email screen or shows a warning snackbar. The view model's
 * loading flag shows or hides the progress container.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import validation.RequiredTextVerifier
import app.ui.databinding.LoginFormBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import androidx.lifecycle.Observer
import android.widget.CompoundButton
import life.ongo.android.app.fragments.onboarding.OnboardingBaseFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.viewmodels.OnboardingV2ViewModel

class OnboardingV2CreateFragment : OnboardingBaseFragment() {

    /**
     * This is assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OnboardingV2ViewModel

    companion object {
        const val defaultState = 0x00

        fun submitForm(
            fragment: OnboardingV2CreateFragment
        ) {

            // The community identifier comes from a string resource and is sent as the event's
            // only extra property.
            val communityUuid = fragment.getString(R.string.community_uuid)

            AnalyticsTracker.trackEvent(
                eventName = "email_login_create_account_submit",
                extraProperties = mapOf("community" to communityUuid)
            )
            // lifecycleScope is cancelled when the fragment is destroyed, which also drops the
            // pending navigation or snackbar.
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                val password = fragment.binding.passwordInput.text
                val confirm = fragment.binding.confirmInput.text
                fragment.viewModel.createAccount(
                    firstName = password,
                    lastName = confirm
                ).let { success ->
                    withContext(Dispatchers.Main) {
                        // Only a true result navigates; any other value shows the error snackbar.
                        when (success) {
                            true -> {
                                fragment.findNavController()
                                    .navigate(ActionOnlyNavDirections(R.id.action_onboardingV2CreateFragment_to_onboardingV2EmailFragment))
                            }

                            else -> {
                                showWarningSnackbar(
                                    fragment,
                                    R.string.onboarding_create_account_dialog_error_desc
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is assigned in onCreateView. bindInputListeners runs from onResume, after the view
     * exists, and onInputChanged runs from listeners registered on this binding.
     */
    lateinit var binding: LoginFormBinding

    override fun bindInputListeners() {
        binding.run {
            // The fragment itself is the watcher, so every edit ends in onInputChanged through the
            // base class's afterTextChanged.
            passwordInput.editText.addTextChangedListener(this@OnboardingV2CreateFragment)
            confirmInput.editText.addTextChangedListener(this@OnboardingV2CreateFragment)
        }
    }

    override fun onInputChanged() {
        val password = binding.passwordInput
        val confirmPassword = binding.confirmInput
        val isCheckboxChecked = binding.rememberCheckBox.isChecked

        // All three conditions must hold. Both fields valid with the checkbox unticked gives
        // false, so the button stays disabled. Ticking the box re-runs this and enables the
        // button.
        val isEnabled = password.isValid() && confirmPassword.isValid() &&
            isCheckboxChecked

        binding.submitButton.isEnabled = isEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The factory's result is cast, so any other view model type throws ClassCastException
        // here.
        viewModel = OGApplication.ogComponent.userViewModelFactory.get() as OnboardingV2ViewModel

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_onboarding_v2_create_account,
            container,
            false
        )

        val emptyError = getString(R.string.onboarding_create_account_error_empty)

        binding.run {

            // Both password fields share the same required-text verifier and the same empty-field
            // message.
            passwordInput.setVerifier(RequiredTextVerifier)
            passwordInput.errorDescription = emptyError
            confirmInput.setVerifier(RequiredTextVerifier)
            confirmInput.errorDescription = emptyError

            emailInput.editText.run {
                setText(viewModel.pendingEmail)
                setTextColor(emailInput.context.getColor(R.color.og_text_dark_on_light))
                // The email can't be edited here, and its text colour is set explicitly rather
                // than left to the disabled state.
                isEnabled = false
            }

            val tos = getString(R.string.onboarding_tos)
            val pp = getString(R.string.onboarding_pp)

            // The two link words are placed into the disclaimer format, and indexOf then finds
            // their first occurrences. For example, a word starting at 20 with length 16 is
            // spanned over 20 to 36, with the end excluded. Each word must appear in the result:
            // indexOf would return -1, and setSpan rejects a negative start.
            val mixedString = getString(R.string.onboarding_disclaimer, tos, pp)

            val tosStartIndex = mixedString.indexOf(tos)
            val tosEndIndex = tosStartIndex + tos.length
            val ppStartIndex = mixedString.indexOf(pp)
            val ppEndIndex = ppStartIndex + pp.length

            val tosUrl = "https://api.sample.example/tos"
            val tosUrlSpan = URLSpan(tosUrl)

            val ppUrl = "https://api.sample.example/privacy"
            val ppUrlSpan = URLSpan(ppUrl)

            val spannable = SpannableStringBuilder(mixedString)
            // Each word gets both a link span and a bold span. EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge out of the span.
            spannable.setSpan(tosUrlSpan, tosStartIndex, tosEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(StyleSpan(Typeface.BOLD), tosStartIndex, tosEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(ppUrlSpan, ppStartIndex, ppEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            spannable.setSpan(StyleSpan(Typeface.BOLD), ppStartIndex, ppEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            rememberCheckBox.run {
                text = spannable
                // Without LinkMovementMethod, the URLSpans would be displayed but would not
                // respond to taps.
                movementMethod = LinkMovementMethod.getInstance()
                // Toggling the checkbox re-validates the form, so the submit button follows the
                // checkbox as well as the text fields.
                setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, _ -> onInputChanged() })
            }

            submitButton.setOnClickListener { submitForm(this@OnboardingV2CreateFragment) }

            viewModel.run {
                // Observing with viewLifecycleOwner removes the observer when the view is
                // destroyed, so a recreated view gets a fresh one.
                isLoading.observe(
                    viewLifecycleOwner,
                    Observer<Boolean> { progressContainer.visibility = if (it) View.VISIBLE else View.GONE }
                )
            }

        }

        return binding.root
    }
}

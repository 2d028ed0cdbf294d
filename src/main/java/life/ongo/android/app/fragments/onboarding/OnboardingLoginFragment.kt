/*
 * A login screen in the onboarding flow that collects an email and password, keeps the submit
 * button enabled only while both inputs pass their checks, and on submit awaits authUtil.login to
 * either open MainActivity or show an alert. Initial field values travel through the fragment
 * arguments: create writes them, onCreateView reads them into the inputs, and onStop writes the
 * current input text back. While a request runs, setLoading shows the progress bar and calls
 * onInputChanged again. That call keeps the button disabled until loading ends, so a second submit
 * can't start.
 */
package life.ongo.android.app.fragments.onboarding

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.bold
import androidx.core.text.inSpans

import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R

import com.devcycle.sdk.android.api.DevCycleClient
import life.ongo.android.app.fragments.onboardingv2.EmailAddressVerifier
import validation.RequiredTextVerifier

import app.ui.databinding.AbstractOnboardingLoginBinding

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.globals.OGFeatureFlags
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.services.retrofit.AuthLoginBody
import life.ongo.android.app.utils.AuthUtil

import logging.AppLogHolder
import kotlin.text.trim
import validation.OGStringUtils

class OnboardingLoginFragment: OnboardingBaseFragment() {
    companion object {
        /**
         * The same keys are used by create, onCreateView and onStop, so all three must agree on
         * them.
         */
        private const val EMAIL_BUNDLE_KEY = "EMAIL_BUNDLE_KEY"
        private const val PASSWORD_BUNDLE_KEY = "PASSWORD_BUNDLE_KEY"
        /**
         * A null email or password is stored as a null entry. The getString(key, "") reads in
         * onCreateView then return the empty default, so the field starts blank rather than
         * failing.
         */
        fun create(email: String? = "", password: String? = ""): OnboardingLoginFragment {
            return OnboardingLoginFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_BUNDLE_KEY, email)
                    putString(PASSWORD_BUNDLE_KEY, password)
                }
            }
        }
    }

    /** Binding backs the view for this fragment. */
    lateinit var binding: AbstractOnboardingLoginBinding

    /** Performs the login request. */
    @Inject lateinit var authUtil: AuthUtil

    /** The DevCycle client. */
    @Inject lateinit var dvcClient: DevCycleClient

    /**
     * Attempts to log a user in with the given email and password. Makes call to the backend and sets up the
     * view to handle different request responses.
     */
    suspend fun onLoginSelected(email: String, password: String) {
        // With the progress bar visible, onInputChanged disables the button before the network
        // call begins.
        setLoading(true)

        val body = AuthLoginBody(email, password)
        val responseCode = authUtil.login(body)

        when (responseCode) {
            OGLoginResponseCode.SUCCESS -> {
                AppLogHolder.info()

                // If the fragment is no longer attached, context is null and no navigation
                // happens.
                context?.let {
                    startActivity(Intent(it, MainActivity::class.java))
                    // Finishing the host activity removes this screen from the task once
                    // MainActivity is started.
                    activity?.finish()
                }
            }
            else -> {
                onLoginError(responseCode)
            }
        }
    }

    /** Attaches the text watchers and verifiers to the email and password inputs. */
    override fun bindInputListeners() {
        val emailErrorString = getString(R.string.onboarding_create_account_error_email)
        val passwordErrorString = getString(R.string.onboarding_create_account_error_empty)

        binding.emailInput.apply {
            // The fragment itself is registered as the text watcher for both inputs.
            editText.addTextChangedListener(this@OnboardingLoginFragment)
            errorDescription = emailErrorString
            verifier = EmailAddressVerifier
        }

        binding.passwordInput.apply {
            editText.addTextChangedListener(this@OnboardingLoginFragment)
            errorDescription = passwordErrorString
            verifier = RequiredTextVerifier
            // The GO key only submits when the button is enabled, so the keyboard can't bypass
            // validation or start a request while loading.
            editText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO && this@OnboardingLoginFragment.binding.ctaButton.isEnabled) {
                    this@OnboardingLoginFragment.binding.ctaButton.performClick()
                    // Returning true consumes the editor action. Returning false below leaves any
                    // other action to the default handling.
                    return@setOnEditorActionListener true
                }

                false
            }
        }
    }

    /**
     * Enables the login button if the email is present and valid and the password is not empty,
     * and tracks the first missing or invalid input.
     */
    override fun onInputChanged() {
        val onboardingEmail = binding.emailInput.editText.text.toString()

        val passwordFieldText = binding.passwordInput.editText.text

        val onboardingPassword = passwordFieldText?.toString() ?: ""

        val isEmailNotEmpty = OGStringUtils.isValidText(onboardingEmail)
        // The email format check only runs after the non-empty check passes.
        val isEmailValid = isEmailNotEmpty && OGStringUtils.isValidEmail(onboardingEmail)
        val isPasswordNotEmpty = OGStringUtils.isValidText(onboardingPassword)
        val shouldEnable = (isEmailNotEmpty && isEmailValid) && isPasswordNotEmpty

        // Only the first failing check is tracked. For example, an empty email with an empty
        // password records just the missing-email event. The event fires on every call, including
        // each keystroke and each setLoading call.
        when {
            !isEmailNotEmpty -> {
                AnalyticsTracker.trackEvent("login-user-error-missing-email", null)
            }

            !isEmailValid -> {
                AnalyticsTracker.trackEvent("login-user-error-invalid-email", null)
            }

            !isPasswordNotEmpty -> {
                AnalyticsTracker.trackEvent("login-user-error-missing-password", null)
            }
        }

        // Even with valid input, the button stays disabled while the progress bar is visible.
        binding.ctaButton.isEnabled = shouldEnable && binding.progressBar.visibility != View.VISIBLE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflate the layout for this fragment and set inflated binding.
        binding = AbstractOnboardingLoginBinding.inflate(inflater, container, false)

        // Both fields are assigned here from the application component, before any click listener
        // below can use them.
        authUtil = OGApplication.ogComponent.viewModelFactoryProvider.get()
        dvcClient = OGApplication.ogComponent.appStateProvider.get() as DevCycleClient

        // Restore the email and password passed in the arguments.
        val email = arguments?.getString(EMAIL_BUNDLE_KEY, "")
        val password = arguments?.getString(PASSWORD_BUNDLE_KEY, "")
        // This accent color is applied only to the call-to-action part of the register label.
        val onCreateBtnColor = requireContext().getColor(R.color.colorPrimaryAccent)

        (activity as? AppCompatActivity)?.supportActionBar?.show()

        // Each button gets the same listener type; the index passed with the fragment tells the
        // instances apart.
        binding.forgotPasswordButton.setOnClickListener(
            OnboardingLoginClickListener(this, 0),
        )

        binding.emailInput.editText.setText(email)
        binding.passwordInput.editText.setText(password)

        binding.ctaButton.setOnClickListener(
            OnboardingLoginClickListener(this, 1),
        )

        val titleStr = getString(R.string.onboarding_login_register_title)
        val ctaStr = getString(R.string.onboarding_login_register_cta)

        // The label is built as the bold title, a single space, then the call-to-action text in
        // the accent color.
        binding.registerButton.text =
            SpannableStringBuilder().apply {
                bold {
                    append(titleStr)
                }

                append(" ")

                inSpans(ForegroundColorSpan(onCreateBtnColor)) {
                    append(ctaStr)
                }
            }
        binding.registerButton.setOnClickListener(
            OnboardingLoginClickListener(this, 2),
        )

        val pwLessLoginEnabled = resources.getBoolean(R.bool.pwless_login_enabled)
        val pwLessLoginFeatureFlag =
            dvcClient
                .variable(
                    OGFeatureFlags.PASSWORDLESS_LOGIN.id,
                    OGFeatureFlags.PASSWORDLESS_LOGIN.defaultValue,
                )
        // The register button is hidden if either the resource flag or the remote flag is true.
        if (pwLessLoginEnabled || pwLessLoginFeatureFlag.value as Boolean) {
            binding.registerButton.visibility = View.GONE
        }

        val tos = getString(R.string.onboarding_tos)
        val pp = getString(R.string.onboarding_pp)

        // Set the disclaimer text with clickable 'Terms of Service' and 'Privacy Policy'
        val disclaimerText = getString(R.string.onboarding_login_disclaimer, tos, pp)

        // indexOf finds the first occurrence of the formatted term text. For example, if tos
        // starts at index 30 with length 16, the span covers 30 to 46. setSpan needs both terms to
        // be present in the disclaimer, because a missing term gives a start of -1.
        val termsStart = disclaimerText.indexOf(tos)
        val termsEnd = termsStart + tos.length

        val privacyStart = disclaimerText.indexOf(pp)
        val privacyEnd = privacyStart + pp.length

        binding.disclaimerText.apply {
            text =
                SpannableStringBuilder(disclaimerText)
                    .apply {
                        // Each term gets both a link span and a bold span over the same range.
                        setSpan(URLSpan("https://api.appsite.example/tos"), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                        setSpan(URLSpan("https://api.appsite.example/privacy"), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.trim()
            // Without a link movement method, the URL spans would render but not respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // Set the powered by image.
        setLogoImage(binding.poweredByImage, null)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The screen view is recorded on every resume, not just on first display.
        AnalyticsTracker.trackScreen("login", null)
    }

    override fun onStop() {
        // Save state of fields.
        arguments?.putString(EMAIL_BUNDLE_KEY, binding.emailInput.editText.text.toString())
        arguments?.putString(PASSWORD_BUNDLE_KEY, binding.passwordInput.editText.text.toString())

        super.onStop()
    }

    /** Handles displaying an error message based on the given response code. */
    private suspend fun onLoginError(code: OGLoginResponseCode) {
        AppLogHolder.error()

        // The alert title and message come from string resources attached to the response code.
        showOnboardingAlert(context, code.titleStrRes, code.messageStrRes)
        // This event name is recorded for every non-success response code.
        AnalyticsTracker.trackEvent("login-user-error-invalid-password", null)

        // Stop the loading spinner and re-validate the continue button.
        setLoading(false)
    }

    /** Shows or hides the progress bar on the main thread and refreshes the login button state. */
    private suspend fun setLoading(isLoading: Boolean) {
        // Views must be touched on the main thread. immediate runs the block without
        // re-dispatching when the caller is already on main. onInputChanged recomputes the
        // button's enabled state from the current field contents.
        withContext(Dispatchers.Main.immediate) {
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            onInputChanged()
        }
    }
}

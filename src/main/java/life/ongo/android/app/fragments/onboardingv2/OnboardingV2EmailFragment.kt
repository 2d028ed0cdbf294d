/*
 * Runs a two-step email login: the user types an email, which requestEmailCode sends to the view
 * model on the IO dispatcher, and handleEmailResponse then reacts on the main thread. On
 * EMAIL_FOUND, showVerifiedEmail switches the layout to six single-character code boxes. Whether
 * viewModel.email is null decides which mode onInputChanged checks before enabling the continue
 * button. submitCode exchanges the six joined characters for a token and opens MainActivity on
 * success. Resending reuses the same response handling and adds a success snackbar.
 */
package life.ongo.android.app.fragments.onboardingv2

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.color
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import app.ongo.client.android.R

import app.ui.databinding.SignUpFormBaseBinding

import listeners.CodeKeyListener
import listeners.EmailTextWatcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.extensions.SnackbarIcon
import life.ongo.android.app.fragments.onboarding.OnboardingBaseFragment
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.viewmodels.OnboardingV2ViewModel

class OnboardingV2EmailFragment : OnboardingBaseFragment() {

    /**
     * Assigned in onCreateView from the shared factory; the cast throws ClassCastException if the
     * factory yields any other view model type.
     */
    lateinit var viewModel: OnboardingV2ViewModel
    lateinit var binding: SignUpFormBaseBinding
    /**
     * Lazy because getString needs an attached context, which the fragment lacks at construction;
     * first read happens inside the request and submit paths.
     */
    val eventProps: Map<String, String> by lazy {
        mapOf("community" to getString(R.string.community_uuid))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel = OGApplication.ogComponent.userViewModelFactory.get() as OnboardingV2ViewModel
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_v2_email, container, false)
        (activity as? AppCompatActivity)?.supportActionBar?.show()
        binding.secondaryButton.setOnClickListener(OnboardingV2EmailClickListener(this, 0))
        binding.continueButton.setOnClickListener(OnboardingV2EmailClickListener(this, 1))
        // When the view model already holds an email, the screen opens straight in code-entry mode
        // instead of showing the email field.
        if (viewModel.email != null) {
            showVerifiedEmail()
        }

        // Observers are bound to viewLifecycleOwner, so they stop receiving updates once this view
        // is destroyed.
        viewModel.isLoading.observe(viewLifecycleOwner, OnboardingV2EmailObserver(this, 0))
        viewModel.resendCountdownLive.observe(viewLifecycleOwner, OnboardingV2EmailObserver(this, 1))

        return binding.root
    }

    /**
     * The fragment itself is the text watcher for the email field, so each keystroke ends up in
     * onInputChanged. Each code box is linked to its neighbours through the two index-aligned
     * tables below.
     */
    override fun bindInputListeners() {
        binding.inputField.apply {
            verifier = EmailAddressVerifier
            errorDescription = getString(R.string.onboarding_create_account_error_email)
            editText.addTextChangedListener(this@OnboardingV2EmailFragment)
            editText.setOnEditorActionListener(OnboardingV2EmailEditorActionListener(this@OnboardingV2EmailFragment, 0))
        }

        // bind listeners for code inputs
        val resetFocusBgLambdas = codeInputs.map { { it.setBackgroundResource(R.drawable.onboarding_v2_verify_bg) } }
        // Entry i is the box before codeInputs[i] and nextCodeInputs[i] the one after; for
        // example, box 2 (passwordEditText) goes back to emailEditText and forward to
        // confirmEditText. Null marks the two ends, so both lists must stay the same length as
        // codeInputs.
        val previousCodeInputs = listOf(null, binding.nameEditText, binding.emailEditText, binding.passwordEditText,
            binding.confirmEditText, binding.phoneEditText)
        val nextCodeInputs = listOf(binding.emailEditText, binding.passwordEditText, binding.confirmEditText,
            binding.phoneEditText, binding.codeEditText, null)
        codeInputs.forEachIndexed { i, editText ->
            editText.addTextChangedListener(EmailTextWatcher(this, nextCodeInputs[i], resetFocusBgLambdas[i]))
            editText.setOnKeyListener(CodeKeyListener(editText, previousCodeInputs[i]))
            // Only the sixth box gets the GO action and the editor listener variant 1, so the
            // keyboard's action key acts from the final digit.
            if (i == codeInputs.count() - 1) {
                editText.imeOptions = EditorInfo.IME_ACTION_GO
                editText.setOnEditorActionListener(OnboardingV2EmailEditorActionListener(this, 1))
            }
        }
    }

    override fun onInputChanged() {
        // Code mode enables the button only for a full code: boxes holding "1","2","3","4","5",""
        // join to length 5, codeFromInputs returns null and the button stays off. Email mode
        // instead asks EmailAddressVerifier about the field text.
        val enableButton = if (viewModel.email != null) {
            val code = codeFromInputs()
            !code.isNullOrBlank()
        } else {
            EmailAddressVerifier.isValid(binding.inputField.text)
        }
        binding.continueButton.isEnabled = enableButton
    }

    /**
     * Lazy so it is built after binding is set; reading it before onCreateView fails on the
     * uninitialised lateinit binding.
     */
    val codeInputs: List<AppCompatEditText> by lazy {
        listOf(binding.nameEditText, binding.emailEditText, binding.passwordEditText, binding.confirmEditText,
            binding.phoneEditText, binding.codeEditText)
    }

    /**
     * Joins the box texts in order and returns null unless the result is exactly six characters.
     */
    fun codeFromInputs(): String? = codeInputs.joinToString("") { it.text.toString() }
        .takeIf { it.length == 6 }

    fun showVerifiedEmail() {
        val email = viewModel.email
        val context = context

        // The coloured email is appended after the header string. The header is skipped when the
        // email is blank or the fragment is detached, but the visibility switch below still runs.
        if (!email.isNullOrBlank() && context != null) {
            val color = context.getColor(R.color.colorPrimaryAction)
            val header = SpannableStringBuilder(getString(R.string.onboarding_v2_email_header_2))
                .color(color) {
                    append(email)
                }
            binding.titleText.text = header
        }

        // The code boxes are empty on entry, so the button starts off until onInputChanged
        // sees a full code.
        binding.continueButton.isEnabled = false
        binding.inputField.visibility = View.GONE
        binding.footerText.visibility = View.VISIBLE
        binding.formContainer.visibility = View.VISIBLE
        binding.descriptionText.visibility = View.VISIBLE
        binding.secondaryButton.visibility = View.VISIBLE
        binding.iconImage.visibility = View.GONE
    }

    fun requestEmailCode() {
        AnalyticsTracker.trackEvent("email_login_attempt_login", eventProps)
        // Nothing is sent if the field text is null; the response is handled back on Main because
        // it touches views and navigation.
        binding.inputField.editText.text?.toString()?.let { email ->
            lifecycleScope.launch(Dispatchers.IO) {
                val emailState = viewModel.requestEmailCode(email)
                withContext(Dispatchers.Main) {
                    handleEmailResponse(emailState)
                }
            }
        }
    }

    fun submitCode() {
        val email = viewModel.email
        val code = codeFromInputs()
        // Both email and code are required. If either is missing, an alert is shown and exchangeCodeForToken
        // is never called.
        if (email.isNullOrBlank() || code.isNullOrBlank()) {
            lifecycleScope.launch(Dispatchers.Main) {
                context.showOnboardingAlert(R.string.onboarding_v2_error_code_empty_title,
                    R.string.onboarding_v2_error_code_empty_message)
            }
            return
        }

        // Only the code is passed on; the email check above just gates the call.
        lifecycleScope.launch(Dispatchers.IO) {
            val verifyCodeState = viewModel.exchangeCodeForToken(code)
            withContext(Dispatchers.Main) {
                when (verifyCodeState) {
                    OnboardingV2ViewModel.CodeResponseState.SUCCESSFUL -> {
                        AnalyticsTracker.trackEvent("email_login_code_successful", eventProps)
                        // The hosting activity is finished after MainActivity starts, so Back does
                        // not return to onboarding.
                        val intent = Intent(context, MainActivity::class.java)
                        startActivity(intent)
                        activity?.finish()
                    }
                    OnboardingV2ViewModel.CodeResponseState.INVALID_CODE -> {
                        AnalyticsTracker.trackEvent("email_login_invalid_code_entered", eventProps)
                        showWarningSnackbar(R.string.onboarding_v2_email_invalid_code)
                        // All six boxes switch to the focus background and the button turns off
                        // until the next edit makes onInputChanged re-evaluate the code.
                        codeInputs.forEach { it.setBackgroundResource(R.drawable.onboarding_v2_verify_bg_focus) }
                        binding.continueButton.isEnabled = false
                    }
                    // Offline and other errors only show a snackbar; the typed code and button
                    // state are left untouched.
                    OnboardingV2ViewModel.CodeResponseState.OFFLINE -> {
                        showWarningSnackbar(R.string.onboarding_login_dialog_offline_message)
                    }
                    OnboardingV2ViewModel.CodeResponseState.OTHER_ERROR -> {
                        showWarningSnackbar(R.string.onboarding_create_account_dialog_error_desc)
                    }
                }
            }
        }
    }

    /**
     * Unlike requestEmailCode, this takes the email as a parameter and logs no analytics event. On
     * EMAIL_FOUND, showVerifiedEmail runs again and disables the button, although any typed digits
     * remain.
     */
    fun resendEmailCode(email: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val emailState = viewModel.requestEmailCode(email)

            withContext(Dispatchers.Main) {
                handleEmailResponse(emailState)
                if (emailState == OnboardingV2ViewModel.EmailResponseState.EMAIL_FOUND) {
                    showSnackbar(R.string.onboarding_v2_email_resent, SnackbarIcon.SUCCESS)
                }
            }
        }
    }

    /**
     * Must run on the main thread, since every branch updates views, shows an alert or navigates.
     * Only EMAIL_NOT_FOUND leaves this screen, moving to the new-account dialog.
     */
    private suspend fun handleEmailResponse(emailState: OnboardingV2ViewModel.EmailResponseState) {
        when (emailState) {
            OnboardingV2ViewModel.EmailResponseState.EMAIL_FOUND -> {
                showVerifiedEmail()
            }
            OnboardingV2ViewModel.EmailResponseState.EMAIL_NOT_FOUND -> {
                AnalyticsTracker.trackEvent("email_login_email_not_found", eventProps)
                val action = OnboardingV2HolderI.actionOnboardingV2EmailFragmentToOnboardingV2NewAccountDialogFragment()
                findNavController().navigate(action)
            }
            OnboardingV2ViewModel.EmailResponseState.NETWORK_ERROR -> {
                context.showOnboardingAlert(R.string.onboarding_login_dialog_offline_title,
                    R.string.onboarding_login_dialog_offline_message)
            }
            OnboardingV2ViewModel.EmailResponseState.UNKNOWN_ERROR -> {
                context.showOnboardingAlert(R.string.onboarding_create_account_dialog_error_title,
                    R.string.onboarding_create_account_dialog_error_desc)
            }
        }
    }
}

/*
 * Drives an onboarding sign-up form. It turns the terms and privacy disclaimer on the agreement
 * checkbox into bold, tappable links, pairs each input with a verifier and an error text, and
 * enables submit only while all fields pass, the box is ticked and no request is running.
 * Submitting shows the progress bar, checks the fields again, asks the auth helper whether the
 * email is free, then sends the sign-up body. Success opens the main activity and finishes the
 * host. Each failure shows an errorDialogs entry and hides the progress bar, which lets
 * onInputChanged enable the button again.
 */
package life.ongo.android.app.fragments.onboarding

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import life.ongo.android.app.fragments.onboardingv2.EmailAddressVerifier
import validation.PasswordVerifier
import validation.RequiredTextVerifier
import app.ui.databinding.FormBinding
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.activities.MainActivity
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.services.retrofit.AuthSignupBody
import life.ongo.android.app.utils.AuthUtil
import logging.AppLogHolder
import spans.SpanUtils
import validation.OGStringUtils

class OnboardingCreateAccountFragment : OnboardingBaseFragment() {
    private lateinit var binding: FormBinding
    private lateinit var authUtil: AuthUtil

    /**
     * Pairs of title and message string resources, picked by index in showErrorDialog: 0 invalid
     * form, 1 email unavailable, 2 generic sign-up error, 3 offline; reordering changes which
     * dialog each call site shows.
     */
    private val errorDialogs: List<Pair<Int, Int>> = listOf(
        Pair(
            R.string.onboarding_create_account_dialog_form_invalid_title,
            R.string.onboarding_create_account_dialog_form_invalid_desc
        ),
        Pair(
            R.string.onboarding_create_account_dialog_email_unavailable_title,
            R.string.onboarding_create_account_dialog_email_unavailable_desc
        ),
        Pair(
            R.string.onboarding_create_account_dialog_error_title,
            R.string.onboarding_create_account_dialog_error_desc
        ),
        Pair(
            R.string.onboarding_login_dialog_offline_title,
            R.string.onboarding_login_dialog_offline_message
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_onboarding_create_account, container,
            false
        )
        // authUtil must be assigned here before any submit, since the submit path and its helpers
        // read it and a lateinit read before assignment throws.
        authUtil = OGApplication.ogComponent.viewModelFactoryProvider.get()

        binding.submitButton.setOnClickListener { onCreateAccountSelected() }

        val strTos = getString(R.string.onboarding_tos)
        val strPP = getString(R.string.onboarding_pp)
        val strDisclaimer = getString(R.string.onboarding_disclaimer, strTos, strPP)

        // indexOf finds the first place each link text occurs in the formatted disclaimer; for a
        // disclaimer "Accept Terms and Privacy" with strTos "Terms", tosStart is 7 and tosEnd is
        // 12, and a text that is not found gives -1, which setSpan rejects.
        val tosStart = strDisclaimer.indexOf(strTos)
        val tosEnd = tosStart + strTos.length
        val ppStart = strDisclaimer.indexOf(strPP)
        val ppEnd = ppStart + strPP.length

        val spannable = SpannableStringBuilder(strDisclaimer)

        // Each link range carries a URL span and a bold span with identical exclusive bounds, so
        // the whole link text is both tappable and bold.
        spannable.setSpan(
            URLSpan("https://api.company.example/tos"),
            tosStart,
            tosEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), tosStart, tosEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(
            URLSpan("https://api.company.example/privacy"),
            ppStart,
            ppEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(StyleSpan(Typeface.BOLD), ppStart, ppEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Applies the shared link appearance to the URL spans
        SpanUtils.applyLinkStyle(spannable)

        binding.agreeCheckBox.text = spannable
        // LinkMovementMethod makes the URL spans react to taps; ticking the box re-runs the enable
        // check.
        binding.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()
        binding.agreeCheckBox.setOnCheckedChangeListener { _, _ -> onInputChanged() }

        setLogoImage(binding.logoImage, null)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
        AnalyticsTracker.trackScreen("signup", null)
    }

    /**
     * Registers this fragment as the text watcher of every input and gives each one a verifier and
     * the message shown when it fails; these verifiers are separate from the OGStringUtils checks
     * that decide the button state.
     */
    override fun bindInputListeners() {
        val validationError1 = getString(R.string.onboarding_create_account_error_empty)
        val validationError2 = getString(R.string.onboarding_create_account_error_email)
        val validationError3 = getString(R.string.onboarding_create_account_error_password)

        binding.passwordInput.editText.addTextChangedListener(this)
        binding.passwordInput.verifier = RequiredTextVerifier
        binding.passwordInput.errorDescription = validationError1

        binding.confirmInput.editText.addTextChangedListener(this)
        binding.confirmInput.verifier = RequiredTextVerifier
        binding.confirmInput.errorDescription = validationError1

        binding.emailInput.editText.addTextChangedListener(this)
        binding.emailInput.verifier = EmailAddressVerifier
        binding.emailInput.errorDescription = validationError2

        binding.nameInput.editText.addTextChangedListener(this)
        binding.nameInput.verifier = PasswordVerifier
        binding.nameInput.errorDescription = validationError3
    }

    /**
     * The progress bar condition keeps the button disabled while a request is in flight; with
     * every field valid and the box ticked but the bar visible, valid is false.
     */
    override fun onInputChanged() {
        val valid = OGStringUtils.isValidText(binding.passwordInput.editText.text.toString()) &&
                OGStringUtils.isValidText(binding.confirmInput.editText.text.toString()) &&
                OGStringUtils.isValidEmail(binding.emailInput.editText.text.toString()) &&
                OGStringUtils.isValidPassword(binding.nameInput.editText.text.toString()) &&
                binding.agreeCheckBox.isChecked && binding.progressBar.visibility != View.VISIBLE

        binding.submitButton.isEnabled = valid
    }

    fun onCreateAccountSelected() {
        // Runs on the IO dispatcher so the network calls stay off the main thread; the first block
        // shows the bar and re-evaluates the button on the main thread before any network work,
        // which disables it against a second tap.
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main.immediate) {
                binding.progressBar.visibility = View.VISIBLE
                onInputChanged()
            }

            val password = binding.passwordInput.editText.text.toString()
            val confirm = binding.confirmInput.editText.text.toString()
            val email = binding.emailInput.editText.text.toString()
            val name = binding.nameInput.editText.text.toString()
            val isAgreeChecked = binding.agreeCheckBox.isChecked

            // Repeats the checks from onInputChanged at submit time. Keep both rule sets
            // identical or the button state and the submit result can disagree.
            val valid = OGStringUtils.isValidText(password) && OGStringUtils.isValidText(confirm) &&
                    OGStringUtils.isValidEmail(email) && OGStringUtils.isValidPassword(name) && isAgreeChecked

            if (valid) {
                // A ConnectException from the availability check shows the offline dialog and ends
                // the coroutine; other exceptions are not caught here.
                val emailAvailable = try {
                    authUtil.checkEmailAvailability(email)
                } catch (ce: ConnectException) {
                    showErrorDialog(3)
                    return@launch
                }

                // Form check, then availability, then sign-up: each failure returns right after
                // its dialog, and that dialog call resets the progress bar.
                if (!emailAvailable) {
                    showErrorDialog(1)
                    return@launch
                }
            } else {
                showErrorDialog(0)
                return@launch
            }

            val data = AuthSignupBody(password, confirm, email, name)
            // signup reports success as a Boolean; on true the main activity starts and the host
            // activity finishes, removing the onboarding screen from the back stack.
            val result = authUtil.signup(data)

            if (result) {
                AnalyticsTracker.trackEvent("signup-success", null)
                AppLogHolder.ErrorReporter.logInfo()
                startActivity(Intent(context, MainActivity::class.java))
                activity?.finish()
            } else {
                onSignupError()
            }
        }
    }

    /**
     * Records the failure in analytics and the error reporter before showing the generic error
     * dialog at index 2.
     */
    private suspend fun onSignupError() {
        AnalyticsTracker.trackEvent("signup-error", mapOf("error" to "Error creating account!"))
        AppLogHolder.ErrorReporter.logError()

        showErrorDialog(2)

        withContext(Dispatchers.Main.immediate) {
            binding.progressBar.visibility = View.GONE
            onInputChanged()
        }
    }

    /**
     * index must lie in 0..3, or the list lookup throws; after the alert, the bar is hidden and
     * the button state recomputed on the main thread, so the button is enabled again if the inputs
     * still pass.
     */
    private suspend fun showErrorDialog(index: Int) {
        val dialogData = errorDialogs[index]
        showOnboardingAlert(context, dialogData.first, dialogData.second)
        withContext(Dispatchers.Main.immediate) {
            binding.progressBar.visibility = View.GONE
            onInputChanged()
        }
    }
}

/*
 * Onboarding screen where a user asks for a password reset by email. Each edit to the email field
 * enables the submit button only while the text passes OGStringUtils.isValidEmail. Submit
 * re-checks the trimmed text and shows an alert for missing or invalid input, otherwise calling
 * authUtil.resetPassword. On success it switches to the main thread, changes the title, hides the
 * field and button, and makes the disclaimer a tappable resend link. The listeners and submit code
 * use binding and authUtil, which are only set in onCreateView.
 */
package life.ongo.android.app.fragments.onboarding

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.ongo.client.android_b1809c7fdc28416caaf9996dff07feed.R
import app.ui.databinding.OnboardingFormBinding
import validation.OGStringUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.OGApplication
import life.ongo.android.app.managers.AnalyticsTracker
import life.ongo.android.app.utils.AuthUtil

class OnboardingForgotPasswordFragment : OnboardingBaseFragment() {

    /**
     * Reading this before onCreateView has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: OnboardingFormBinding
    lateinit var authUtil: AuthUtil

    // Title and description resources of the alerts, looked up by index
    val errorDialogMessages = listOf(
        R.string.onboarding_forgot_password_dialog_missing_title to R.string.onboarding_forgot_password_dialog_missing_desc,
        R.string.onboarding_forgot_password_dialog_invalid_title to R.string.onboarding_forgot_password_dialog_invalid_desc,
        R.string.onboarding_forgot_password_dialog_error_title to R.string.onboarding_forgot_password_dialog_error_desc,
        R.string.onboarding_forgot_password_dialog_resent_title to R.string.onboarding_forgot_password_dialog_resent_desc,
    )

    companion object {
        // The other alert indices are written as literals: 1 for an invalid email, 2 for a failed
        // request and 3 for a successful resend.
        const val MISSING_DIALOG_INDEX = 0
    }

    override fun bindInputListeners() {
        // The fragment itself is passed as the watcher, so edits reach it through the base class's
        // watcher callbacks.
        binding.emailInput.editText.addTextChangedListener(this)
    }

    override fun onInputChanged() {
        val email = binding.emailInput.editText.text.toString()
        binding.submitButton.isEnabled = OGStringUtils.isValidEmail(email)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_forgot_password, container, false)

        authUtil = OGApplication.ogComponent.viewModelFactoryProvider.get()

        binding.submitButton.setOnClickListener { onSubmitSelected() }

        setLogoImage(binding.logoView, null)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Tracked on every resume, so coming back to this screen records it again.
        AnalyticsTracker.trackScreen("forgot-password", null)
    }

    private suspend fun showAlert(index: Int) {
        // An index outside 0..3 throws IndexOutOfBoundsException.
        val params = errorDialogMessages[index]
        context.showOnboardingAlert(params.first, params.second)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val spacer = binding.spacer
        // Posting defers the work until after layout, when the scroll view and its child report
        // measured heights instead of 0.
        spacer.post {
            handleForgotPasswordSpacerPost(spacer)
        }
    }

    /**
     * Grows the spacer by the height the scroll view has left over, so that the button and the logo
     * sit at the bottom of a screen the form does not fill.
     */
    private fun handleForgotPasswordSpacerPost(spacer: Space) {
        val content = binding.scrollView.getChildAt(0) ?: return
        // For example, a scroll view 1800 px tall holding 1500 px of content leaves 300, so the
        // spacer grows by 300. Content taller than the view gives a negative value and nothing
        // changes.
        val leftOver = binding.scrollView.height - content.height
        if (leftOver > 0) {
            spacer.layoutParams = spacer.layoutParams.apply { height = spacer.height + leftOver }
        }
    }

    fun onSubmitSelected() {
        // Runs on the IO dispatcher so resetPassword stays off the main thread. View changes after
        // it are wrapped in withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.IO) {
            // Trimmed here, while onInputChanged validates the untrimmed text, so both checks
            // are repeated on submit.
            val email = binding.emailInput.editText.text.toString().trim()

            // The same attributes go with every event sent from this submit.
            val attribs = mapOf("email" to email)

            // Order matters: blank input fails isValidText first and gets the missing-info alert,
            // not the invalid-email one.
            when {
                !OGStringUtils.isValidText(email) -> {
                    showAlert(MISSING_DIALOG_INDEX)

                    AnalyticsTracker.trackEvent("forgot-password-user-error-missing-info", attribs)
                }
                !OGStringUtils.isValidEmail(email) -> {
                    showAlert(1)

                    AnalyticsTracker.trackEvent("forgot-password-user-error-invalid-email", attribs)
                }
                else -> {
                    if (authUtil.resetPassword(email)) {
                        withContext(Dispatchers.Main) {
                            binding.poweredByText.setText(R.string.onboarding_forgot_password_submitted_title)

                            val primaryColor = ContextCompat.getColor(binding.root.context, R.color.colorPrimaryAction)
                            val submittedSubtitle = getString(R.string.onboarding_forgot_password_submitted_subtitle)
                            val resubmitText = getString(R.string.onboarding_forgot_password_resubmit)

                            // For example, a 16-character subtitle gets bold over 0..16, and a
                            // space follows at 16. The resend text is then coloured from 17 to the
                            // end. With INCLUSIVE_EXCLUSIVE, text inserted at a span's start takes
                            // the span but text at its end does not.
                            val disclaimerText = SpannableStringBuilder().apply {
                                var start = length
                                append(submittedSubtitle)
                                setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    start,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )

                                append(" ")

                                start = length
                                append(resubmitText)
                                setSpan(
                                    ForegroundColorSpan(primaryColor),
                                    start,
                                    length,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                            }

                            binding.disclaimerText.apply {
                                text = disclaimerText
                                // The whole disclaimer view takes the tap, not only the coloured
                                // part. Each tap resends to the email captured at submit time.
                                setOnClickListener {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        if (authUtil.resetPassword(email)) {
                                            // A successful resend shows the resent alert and sends
                                            // no analytics event.
                                            showAlert(3)
                                        }
                                        else {
                                            showAlert(2)

                                            AnalyticsTracker.trackEvent("forgot-password-fail", attribs)
                                        }
                                    }
                                }
                            }
                            // With the field and button gone, the only action left is the resend
                            // link.
                            binding.emailInput.visibility = View.GONE
                            binding.submitButton.visibility = View.GONE

                            AnalyticsTracker.trackEvent("forgot-password-success", attribs)
                        }
                    }
                    else {
                        // On failure the form stays visible, so the user can submit again.
                        showAlert(2)

                        AnalyticsTracker.trackEvent("forgot-password-fail", attribs)
                    }
                }
            }
        }
    }

}

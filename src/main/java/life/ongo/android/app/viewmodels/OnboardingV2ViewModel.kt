/*
 * Drives sign-up and sign-in by emailed code: requestEmailCode asks the server to send a code,
 * createAccount signs up with the requested address, and exchangeCodeForToken logs in with that
 * address and the typed code. The calls share pendingEmail and email, so requestEmailCode must run
 * first; otherwise the email!! reads throw and a failure result comes back. Each call holds
 * isLoading true until its finally block. A successful request or a completed sign-up starts the
 * resend countdown.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.AppLogHolder
import life.ongo.android.app.models.local.auth.OGLoginResponseCode
import life.ongo.android.app.services.retrofit.AuthEmailBody
import life.ongo.android.app.services.retrofit.AuthSignupBody
import life.ongo.android.app.services.retrofit.EmailLoginBody
import life.ongo.android.app.services.retrofit.UserService
import life.ongo.android.app.utils.AuthUtil
import java.io.IOException

class OnboardingV2ViewModel(
    private val authService: UserService,
    private val authUtil: AuthUtil
) : ViewModel() {
    companion object

    // onboarding
    var pendingEmail: String? = null
    var email: String? = null

    val isLoading = MutableLiveData(false)
    val loadingState: LiveData<Boolean> = isLoading
    val resendCountdownLive = MutableLiveData(-1L)
    val resendCountdown: LiveData<Long> = resendCountdownLive
    /**
     * Read when each countdown starts, so a change affects only later countdowns.
     */
    private var resendDelayMillis = 60_000L

    /** The time left until a new code may be requested, in ms; negative once it may. */
    val resendDelay: Long get() = resendCountdownLive.value ?: -1L

    /**
     * Returns emailSignup's own result; any exception, a null email included, is logged and
     * becomes false.
     */
    suspend fun createAccount(firstName: String, lastName: String): Boolean {
        // Pending email is set by requestEmailCode(), it becomes the confirmed email
        // once an account is created for it
        email = pendingEmail;
        isLoading.postValue(true)
        try {
            val body = AuthSignupBody(
                firstName,
                lastName,
                email!!
            )
            // also runs on a false result too, so the wait starts whenever emailSignup returns
            // without throwing.
            return authUtil.emailSignup(body).also {
                startResendCodeTimer(1000L)
            }
        } catch (e: Exception) {
            AppLogHolder.e()
            return false
        } finally {
            isLoading.postValue(false)
        }
    }

    /**
     * SUCCESS, UNAUTHORIZED_CODE and OFFLINE get their own states; any other code or an exception
     * gives OTHER_ERROR.
     */
    suspend fun exchangeCodeForToken(code: String): CodeResponseState {
        isLoading.postValue(true)
        return try {
            val body = EmailLoginBody(email!!, code)
            val emailImpregnatedUserData = authUtil.emailLogin(body)

            when (emailImpregnatedUserData) {
                OGLoginResponseCode.SUCCESS -> {
                    // Cleared on success, so another login must begin with requestEmailCode again.
                    pendingEmail = null
                    email = null
                    CodeResponseState.SUCCESSFUL
                }
                OGLoginResponseCode.UNAUTHORIZED_CODE -> CodeResponseState.INVALID_CODE
                OGLoginResponseCode.OFFLINE -> CodeResponseState.OFFLINE
                else -> CodeResponseState.OTHER_ERROR
            }
        } catch (e: Exception) {
            AppLogHolder.e()
            CodeResponseState.OTHER_ERROR
        } finally {
            isLoading.postValue(false)
        }
    }

    suspend fun requestEmailCode(email: String): EmailResponseState {
        // Stored before the request, so after a 404 the address remains for createAccount, while
        // email is set only on 200.
        pendingEmail = email
        isLoading.postValue(true)
        try {
            // Request the email
            val body = AuthEmailBody(email)
            val responseStatus = authService.requestEmailCode(body)
            return when (responseStatus.code()) {
                200 -> {
                    this.email = pendingEmail
                    startResendCodeTimer(1000L)
                    EmailResponseState.EMAIL_FOUND
                }
                404 -> EmailResponseState.EMAIL_NOT_FOUND
                else -> EmailResponseState.UNKNOWN_ERROR
            }
        } catch (e: IOException) {
            // IOException must be caught before Exception, which would otherwise report network
            // failures as UNKNOWN_ERROR.
            AppLogHolder.e()
            return EmailResponseState.NETWORK_ERROR
        } catch (e: Exception) {
            AppLogHolder.e()
            return EmailResponseState.UNKNOWN_ERROR
        } finally {
            isLoading.postValue(false)
        }
    }

    /**
     * Runs on a background dispatcher, hence postValue. With 60_000 ms and a 1000 ms step it posts
     * 60000, 59000, … 1000, once a second, then -1. Each call starts a new coroutine, and
     * viewModelScope cancels them all when the view model is cleared.
     */
    private fun startResendCodeTimer(intervalMillis: Long) {
        viewModelScope.launch(Dispatchers.Default) {
            // Count down the time left until a new code may be requested
            var remaining = resendDelayMillis
            while (remaining > 0) {
                resendCountdownLive.postValue(remaining)
                delay(intervalMillis)
                remaining -= intervalMillis
            }
            resendCountdownLive.postValue(-1L)
        }
    }

    enum class EmailResponseState(val value: String) {
        EMAIL_FOUND("email_found"),
        EMAIL_NOT_FOUND("email_not_found"),
        NETWORK_ERROR("network_error"),
        UNKNOWN_ERROR("unknown_error")
    }

    enum class CodeResponseState(val value: String) {
        SUCCESSFUL("successful"),
        INVALID_CODE("invalid_code"),
        OFFLINE("offline"),
        OTHER_ERROR("other_error")
    }
}

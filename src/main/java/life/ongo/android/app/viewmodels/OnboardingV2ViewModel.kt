package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.minutes

class OnboardingV2ViewModel : ViewModel() {

    /**
     * Holds milliseconds despite the name. It starts at 60000 and drops by tickRate on each tick.
     */
    val resendCountdownSeconds = MutableLiveData<Long>()
    private var resendDelayMillis = 0L

    // Counts the resend delay down in tickRate steps, then publishes -1 once it has run out.
    private fun startResendCodeTimer(tickRate: Long) {
        viewModelScope.launch {
            resendDelayMillis = 1.minutes.inWholeMilliseconds
            resendCountdownSeconds.value = resendDelayMillis
            // tickRate must be positive or the loop never ends. A rate that doesn't divide 60000,
            // such as 7000, publishes -3000 before the final -1.
            while (resendDelayMillis > 0) {
                delay(tickRate)
                resendDelayMillis -= tickRate
                resendCountdownSeconds.value = resendDelayMillis
            }
            resendDelayMillis = -1
            resendCountdownSeconds.value = -1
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

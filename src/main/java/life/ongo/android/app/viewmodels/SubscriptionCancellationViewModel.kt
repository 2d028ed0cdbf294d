/*
 * Runs a subscription cancellation survey. The answers sit in mutable fields until advanceStep
 * picks the answer type for the current step and sends the matching answer with this view model's
 * random session id. It then moves step and progress on by one. Loading the plan and sending an
 * answer are done by top-level functions imported under other names, so they do not clash with the
 * members of the same name.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.models.local.subscription.SubscriptionPlan
import life.ongo.android.app.models.local.subscription.SubscriptionSurvey
import life.ongo.android.app.services.retrofit.SubscriptionApi
import life.ongo.android.app.services.retrofit.SubscriptionCancellationSurveyBody
import life.ongo.android.app.utils.SingleEventLiveData
import life.ongo.android.app.utils.support.OGSupportUtil
import life.ongo.android.app.viewmodels.loadSubscriptionPlan as requestSubscriptionPlan
import life.ongo.android.app.viewmodels.sendSurveyInfo as postSurveyInfo

class SubscriptionCancellationViewModel(val subscriptionService: SubscriptionApi, val supportUtil: OGSupportUtil) : ViewModel() {

    val isSubmitting = MutableLiveData(false)

    val plan = MutableLiveData(SubscriptionPlan())

    var cancelReason: SubscriptionSurvey.CancelReason? = null
    var mainBenefit: SubscriptionSurvey.MainBenefit? = null
    var whoToRecommend: String? = null
    var generalFeedback: String? = null

    /**
     * Starts at 1, which has no answer type, so the first advanceStep sends nothing and only moves
     * to step 2.
     */
    var step = 1
    val progress = MutableLiveData(0)

    val utils = SingleEventLiveData<Boolean>()

    /**
     * One random id per view model, sent with every answer so that one cancellation's answers
     * share it.
     */
    var sessionId = UUID.randomUUID().toString()

    /**
     * Loads the plan from the cancellation info on the main thread (the loading flag and the plan
     * are set there), with SubscriptionCancellationViewModelLoadSubscriptionPlan.kt's steps.
     */
    fun loadSubscriptionPlan() {
        viewModelScope.launch {
            requestSubscriptionPlan()
        }
    }

    fun advanceStep() {
        // Example: at step 3 the type is main_benefit and the value is mainBenefit's id; if no
        // benefit was chosen the value is null and nothing is sent.
        val answerType = when (step) {
            2 -> "why_cancel"
            3 -> "main_benefit"
            4 -> "who_to_recommend"
            5 -> "general_feedback"
            else -> null
        }
        val answerValue = when (answerType) {
            "why_cancel" -> cancelReason?.id
            "main_benefit" -> mainBenefit?.id
            "who_to_recommend" -> whoToRecommend
            "general_feedback" -> generalFeedback
            else -> null
        }
        when {
            (answerType == null || answerValue == null) -> {
            }

            else -> {
                val request = SubscriptionCancellationSurveyBody(sessionId, answerType, answerValue)
                sendSurveyInfo(request)
            }
        }
        step += 1
        // The step advances even when nothing was sent. Setting a LiveData value directly means
        // advanceStep must be called on the main thread.
        progress.value = step
    }

    private fun sendSurveyInfo(body: SubscriptionCancellationSurveyBody) {
        // Fire and forget: advanceStep returns at once and never learns whether the answer
        // arrived.
        viewModelScope.launch(Dispatchers.IO) {
            postSurveyInfo(body)
        }
    }

    companion object{

    }
}

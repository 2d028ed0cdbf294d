package watchers

import android.text.Editable
import android.text.TextWatcher
import life.ongo.android.app.fragments.subscription.SubscriptionCancellationSurveyFragment
import life.ongo.android.app.fragments.subscription.subscriptionCancellationSurveyCTA

/**
 * One text watcher for several screens, as LiveDataObserver is one observer: the id picks the
 * owner. 4: the cancellation survey's answer box, whose call to action (disabled at the text steps
 * by the survey's observer) is enabled once something is written.
 */
class TextChangeWatcher(private val owner: Any, private val id: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        when (id) {
            4 -> {
                val fragment = owner as SubscriptionCancellationSurveyFragment
                // Only the text steps (4 and 5) wait for an answer; the box is cleared on the
                // steps after them too, which must not disable their call to action.
                val step = fragment.viewModel.step
                if (step == 4 || step == 5) {
                    fragment.binding.subscriptionCancellationSurveyCTA.isEnabled = !s.isNullOrBlank()
                }
            }
        }
    }
}

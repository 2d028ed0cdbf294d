/*
 * One Observer type serves three observed values of SessionPreviewFragment, with the branch fixed
 * by kind at construction. Each branch first casts the value to the type it expects, so a value of
 * the wrong type throws.
 */
package life.ongo.android.app.fragments.library

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import kotlinx.coroutines.cancel
import life.ongo.android.app.activities.SessionActivity
import life.ongo.android.app.activities.SessionActivityIntents
import life.ongo.android.app.downloads.SessionDownload

// kind 0: download status, kind 1: loading state, otherwise: session url to start
class SessionPreviewObserver constructor(val fragment: SessionPreviewFragment, val kind:Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(kind) {
        0 -> { value as SessionDownload
            // The download value is only cast, never read. The adapter redraws just the item at
            // position 6.
            fragment.adapter?.notifyItemChanged(6)
        }
        1 -> { value as Boolean
            val __newValue = value as? Boolean
            // While loading, only the indicator shows. Otherwise the list, the start button and
            // the mark-as-completed button show.
            fragment.binding.sessionPreviewLoadingIndicator.isVisible = __newValue == true
            fragment.binding.recyclerView.isVisible = __newValue != true
            fragment.binding.sessionPreviewStartButton.isVisible = __newValue != true
            fragment.binding.sessionMarkAsCompletedButton.isVisible = (__newValue == true).not()
        }
        else -> { value as String?
            val __newValue = value as? String
            // A null URL skips everything. Otherwise the countdown scope is cancelled before the
            // session activity is started.
            __newValue?.let { sessionUrl ->
                fragment.viewModel.countdownScope.cancel(null)
                val intent = SessionActivityIntents.createSessionIntent(fragment.context, sessionUrl, fragment.navArgs.isExpert, isMarkAsCompleted = true)
                fragment.startActivityForResult(intent, 1)
            }

        }
        }
    }
}

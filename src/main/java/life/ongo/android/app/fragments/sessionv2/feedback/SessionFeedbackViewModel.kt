/*
 * Holds the session data repository alongside observable loading and error states, both null until
 * something posts a value.
 */
package life.ongo.android.app.fragments.sessionv2.feedback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import life.ongo.android.app.repositories.SessionDataRepository

class SessionFeedbackViewModel(
    val sessionDataRepository: SessionDataRepository
) : ViewModel() {
    val loadingState = MutableLiveData<Boolean?>(null)
    val errorState = MutableLiveData<ErrorTypes?>(null)
}

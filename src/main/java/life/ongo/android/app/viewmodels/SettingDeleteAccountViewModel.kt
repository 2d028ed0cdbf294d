package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.services.retrofit.UserService
import life.ongo.android.app.extensions.update

/**
 * Runs account deletion for the settings screen.
 */
class SettingDeleteAccountViewModel(
    val authService: UserService
) : ViewModel() {

    // ==========================================================================
    // Internal state
    // ==========================================================================

    // Delete account
    val deleteAccountResult = MutableLiveData<Boolean?>(null)
    /**
     * Null is the initial value and means no result yet.
     */
    fun setDeleteAccountResult(b: Boolean?) {
        deleteAccountResult.update(b)
    }

    // ==========================================================================
    // Functions
    // ==========================================================================

    /** The contact e-mail the deletion request carries, as the member last entered it. */
    var email: String = ""

    fun onEmailEntered(email: String) {
        this.email = email
    }

    /** Files the deletion request with the e-mail entered last. */
    fun deleteAccount() = deleteAccount(email)

    /**
     * Delete account
     */
    fun deleteAccount(email: String) {
        // The call returns at once; the work runs on the IO dispatcher and is cancelled when the
        // view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            performDeleteAccount(email)
        }
    }
}

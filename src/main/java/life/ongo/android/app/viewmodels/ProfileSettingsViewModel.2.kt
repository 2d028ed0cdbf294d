package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.SyncManager
import life.ongo.android.app.utils.SingleEventLiveData

class ProfileSettingsViewModel(
    private val syncManager: SyncManager,
    private val profileViewModel: ProfileViewModel
) : ViewModel() {
    var originalName: String? = null
    var originalPhone: String? = null
    var name: String? = null
    var phone: String? = null
    var hasChanges = false
    val validator = SingleEventLiveData<Any?>()
    val isSaving = MutableLiveData(false)

    fun updateChangedState() {
        // Both fields must be non-null and non-blank.
        val isValidForm = !(name == null || name!!.isBlank() || phone == null || phone!!.isBlank())
        val isChanges = name != originalName || phone != originalPhone
        // A change that leaves either field blank never counts as savable.
        hasChanges = isValidForm && isChanges
    }

    fun updateUser() {
        isSaving.value = true
        // The sync call runs on the IO dispatcher; isSaving is set from the caller's thread before
        // it starts.
        viewModelScope.launch(Dispatchers.IO) {
            syncManager.updateUser(name, phone)
        }
    }
}

package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.SyncManager
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.SingleEventLiveData
import logging.AppLogHolder

class ProfileSettingsViewModel(
	private val syncManager: SyncManager,
	private val profileViewModel: ProfileViewModel
) : ViewModel() {

	var name: String = ""

	var phone: String = ""

	val validator = SingleEventLiveData<Boolean>()

	val isSaving = MutableLiveData<Boolean>()

	fun updateUser() {
		viewModelScope.launch {
			try {
				val name = name.toString()
				val phone = phone.toString()

				// With no current user, nothing is edited, but sync and refresh still run and
				// validator reports true.
				AuthUtil.currentUser?.apply {
					firstName = name
					lastName = phone
				}

				syncManager.sync(OGSyncMode.Minimal)

				profileViewModel.refresh(true)

				validator.value = true
			} catch (e: Exception) {
				AppLogHolder.logError()

				validator.value = false
			} finally {
				isSaving.value = false
			}
		}
	}

}

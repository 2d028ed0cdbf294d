/*
 * Holds the edit-profile form: the screen fills in name, phone and their originals,
 * updateChangedState decides whether saving is offered, and updateUser writes the values to the
 * current user, syncs, reloads the profile and reports the outcome through validator.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.OGSyncManager
import life.ongo.android.app.models.api.sync.OGSyncMode
import life.ongo.android.app.utils.AuthUtil
import life.ongo.android.app.utils.SingleEventLiveData
import logging.AppLogHolder

class ProfileSettingsViewModel(
	private val syncManager: OGSyncManager,
	private val profileViewModel: ProfileViewModel
) : ViewModel() {

	var originalName: String? = null

	var originalPhone: String? = null

	var name: String? = null

	var phone: String? = null

	var hasChanges = false

	val validator = SingleEventLiveData<Boolean>()

	val isSaving = MutableLiveData(false)

	private var saved = false

	/**
	 * Whether a save went through since this was last read: the screen closes once, when saving
	 * stops after it, and not again when it is opened later.
	 */
	val hasSaved: Boolean
		get() = saved.also { saved = false }

	fun updateChangedState() {
		// Both fields must be non-blank, and any exact difference from the originals counts, so
		// "Ann" against "Ann " is a change.
		val isValidForm = !(name == null || name!!.isBlank() || phone == null || phone!!.isBlank())
		val isChanges = name != originalName || phone != originalPhone
		hasChanges = isValidForm && isChanges
	}

	fun updateUser() {
		isSaving.value = true
		// viewModelScope runs on the main thread, so the LiveData values below are set directly;
		// the reload starts only after the sync returns.
		viewModelScope.launch {
			try {
				val name = name.toString()
				val phone = phone.toString()

				AuthUtil.currentUser?.apply {
					firstName = name
					lastName = phone
				}

				syncManager.sync(OGSyncMode.Minimal)

				profileViewModel.loadLoggedInUserProfile(true)

				saved = true
				validator.value = true
			} catch (e: Exception) {
				// An exception from the sync or reload lands here, leaving saved false.
				AppLogHolder.logError()

				validator.value = false
			} finally {
				isSaving.value = false
			}
		}
	}

}

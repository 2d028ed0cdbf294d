/*
 * Tracks whether the user still has to migrate from Facebook, as a StateFlow that starts at
 * UNKNOWN. fetchStatus asks the user service only for one account goal, and only while the state
 * is neither DISMISSED nor NONE, then sets NEEDS_MIGRATION or NONE. dismissModal reports the
 * migration as done and sets DISMISSED, or sets NONE if that request fails.
 */
package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.ongo.android.app.managers.OGCommunityManager
import life.ongo.android.app.services.retrofit.UserService
import logging.AppLogHolder

/*
 * Migrate from Facebook Viewmodel
 */
class FacebookMigrationViewModel(private val authService: UserService) : ViewModel() {

    /**
     * fetchStatus sets this from the IO dispatcher, which is allowed because a MutableStateFlow's
     * value can be set from any thread.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State.UNKNOWN)
    val state: StateFlow<State> = mutableState.asStateFlow()

    /** The state as fetchStatusBody and dismissModalBody emit it. */
    internal val _state: MutableStateFlow<State> get() = mutableState

    fun fetchStatus() {
        // DISMISSED and NONE are final. Once the state is either one, no further status request is
        // made. UNKNOWN and NEEDS_MIGRATION still allow a refetch.
        if (OGCommunityManager.accountGoal != "com.example.partnerapp" || state.value == State.DISMISSED || state.value == State.NONE) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A failed request comes back as false from getNeedsMigration, so an error ends in
            // NONE, and no later fetchStatus call retries it.
            val status = getNeedsMigration().let {
                if (it) {
                    State.NEEDS_MIGRATION
                } else {
                    State.NONE
                }
            }
            mutableState.value = status
        }
    }

    fun dismissModal() {
        viewModelScope.launch {
            try {
                authService.setFacebookMigrationDone()
                mutableState.value = State.DISMISSED
            } catch (exception: Exception) {
                AppLogHolder.e()
                // NONE is final for fetchStatus as well, so after a failed dismissal the status is
                // not fetched again.
                mutableState.value = State.NONE
            }
        }
    }

    internal suspend fun getNeedsMigration(): Boolean {
        return try {
            authService.checkFacebookMigration().needsFacebookMigration
        } catch (exception: Exception) {
            AppLogHolder.e()
            false
        }
    }

    enum class State { UNKNOWN, NONE, NEEDS_MIGRATION, DISMISSED }
}

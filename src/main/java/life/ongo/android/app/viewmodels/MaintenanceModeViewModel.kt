package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import life.ongo.android.app.services.retrofit.SystemStatusResponse

class MaintenanceModeViewModel : ViewModel() {
    enum class Mode {
        UNKNOWN,
        NONE,
        DISMISSED,
        SCHEDULED,
        UNDER_MAINTENANCE,
    }

    private lateinit var mutableState: MutableStateFlow<State>

    fun dismissModal() {
        viewModelScope.launch {
            mutableState.emit(State(Mode.DISMISSED, null))
        }
    }

    fun fetchStatus() {
        viewModelScope.launch {
            val response = getSystemStatus()
            // A null response, missing ongoWeb or null flag all count as not under maintenance.
            val isUnderMaintenance = response?.ongoWeb?.underMaintenance == true
            val state = when {
                isUnderMaintenance -> State(Mode.UNDER_MAINTENANCE, "")
                // Maintenance wins over an alert, and a blank alert counts as none, so only
                // non-blank text gives SCHEDULED.
                !response?.ongoWeb?.alert.isNullOrBlank() -> State(Mode.SCHEDULED, response?.ongoWeb?.alert)
                else -> State(Mode.UNKNOWN, "")
            }
            mutableState.emit(state)
        }
    }

    suspend fun isBackendUnderMaintenance(): Boolean {
        return coroutineScope {
            val response = getSystemStatus()
            val isUnderMaintenance = response?.ongoWeb?.underMaintenance == true
            // True if either the fresh status or the last emitted mode says maintenance, so an
            // earlier UNDER_MAINTENANCE keeps this true even when the new response is null.
            if (!isUnderMaintenance && mutableState.value.mode != Mode.UNDER_MAINTENANCE) {
                return@coroutineScope false
            }
            true
        }
    }

    private suspend fun getSystemStatus(): SystemStatusResponse? {
        return SystemStatusRepository.getSystemStatus()
    }
}

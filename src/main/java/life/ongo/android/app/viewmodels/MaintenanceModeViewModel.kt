package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.ongo.android.app.services.retrofit.SystemApi
import life.ongo.android.app.services.retrofit.SystemStatusResponse
import prefs.PrefsUtil
import logging.AppLogHolder

/**
 * ViewModel in charge of maintenance-window-related logic.
 *
 * It is in charge of fetching the system status and determining whether
 * or not the app is in maintenance depending on that value.
 *
 */
class MaintenanceModeViewModel(private val externalAPIService: SystemApi, private val prefsUtil: PrefsUtil) : ViewModel() {

    companion object {}

    /**
     * Enum describing the state of the system
     */
    enum class Mode {
        UNKNOWN,
        NONE,
        DISMISSED,
        SCHEDULED,
        UNDER_MAINTENANCE,
    }

    /**
     * Starts as UNKNOWN with no message until the first fetch completes.
     */
    private val mutableState = MutableStateFlow(State(Mode.UNKNOWN, null))

    /**
     * Current maintenance state
     */
    val state = mutableState.asStateFlow()

    /**
     * Method to allow disabling of the dialog displaying messages to the user.
     */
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
                else -> State(if (response != null) Mode.NONE else Mode.UNKNOWN, "")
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

    /**
     * Method to fetch status of the system according to the status backend api.
     *
     * @return [SystemStatusResponse] nullable - represents the response of the service agnostic to other clients of the api.
     */
    private suspend fun getSystemStatus(): SystemStatusResponse? {
        // The sandbox base URL selects the sandbox status endpoint; every other base URL selects
        // the service status endpoint, except a plain-http one (a local backend, as the landing
        // screen's "local" choice), which serves its own status at /system.
        val url = if (prefsUtil.getApiUrl() == "https://api.sandbox.example") "https://status.sandbox.example/system" else if (prefsUtil.getApiUrl().startsWith("http://")) prefsUtil.getApiUrl().trimEnd('/') + "/system" else "https://status.service.example/system"
        return try {
            externalAPIService.systemStatus(url)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.e(ex)
            null
        }
    }
}

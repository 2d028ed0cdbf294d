package life.ongo.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.ongo.android.app.services.retrofit.SystemApi
import life.ongo.android.app.services.retrofit.SystemStatusResponse
import preferences.PrefsUtil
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
     * Starts as UNKNOWN with no message until the first fetch completes.
     */
    private val mutableState = MutableStateFlow(State(Mode.UNKNOWN, null))

    /**
     * Current maintenance state
     */
    val state = mutableState.asStateFlow()

    /**
     * Method to fetch status of the system according to the status backend api.
     *
     * @return [SystemStatusResponse] nullable - represents the response of the service agnostic to other clients of the api.
     */
    private suspend fun getSystemStatus(): SystemStatusResponse? {
        // The sandbox base URL selects the sandbox status endpoint; every other base URL selects
        // the service status endpoint.
        val url = if (prefsUtil.baseUrl() == "https://api.sandbox.example") "https://status.sandbox.example/system" else "https://status.service.example/system"
        return try {
            externalAPIService.systemStatus(url)
        } catch (ex: Exception) {
            AppLogHolder.ErrorReporter.e(ex)
            null
        }
    }

    /**
     * Enum describing the state of the system
     */
    enum class Mode {
        OPERATIONAL,
        MAINTENANCE,
        UNKNOWN,
        DISMISSED
    }

    /**
     * Method to allow disabling of the dialog displaying messages to the user.
     */
    fun dismissModal() {
        viewModelScope.launch {
            // Only the mode changes, so the last status message is kept after dismissal.
            mutableState.value = state.value.copy(
                mode = Mode.DISMISSED
            )
        }
    }

    /**
     * First check if the [dismissModal] method has been called to prevent fetching if not necessary.
     *
     * Then call to run in asynchronous task to fetch the system status.
     */
    fun fetchStatus() {
        // Once dismissed, this method starts no new fetch, so the status stays DISMISSED unless a
        // fetch already in flight replaces it.
        if (state.value.mode == Mode.DISMISSED) return

        viewModelScope.launch(Dispatchers.IO) {
            val response = getSystemStatus()
            val operational: Boolean? = response?.operational

            // true gives OPERATIONAL and false gives MAINTENANCE, both with the response message.
            // A null response or null operational flag gives UNKNOWN and clears the message.
            operational?.let {
                mutableState.value = state.value.copy(
                    mode = if (operational) Mode.OPERATIONAL else Mode.MAINTENANCE,
                    message = response.message
                )
            } ?: run {
                mutableState.value = state.value.copy(
                    mode = Mode.UNKNOWN,
                    message = null
                )
            }
        }
    }

    /**
     * Checks whether the backend is under maintenance.
     */
    suspend fun isBackendUnderMaintenance() = withContext(Dispatchers.IO) {
        state.value.let {
            if (it.mode != Mode.MAINTENANCE || it.mode != Mode.DISMISSED) return@withContext
        }

        val response = getSystemStatus()
        response?.operational?.let {
            return@withContext !it
        }
    }
}

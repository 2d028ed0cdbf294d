package life.ongo.android.app.viewmodels

/**
 * Data class holding the maintenance state
 *
 * @parameter mode: Mode
 * @parameter message: Optional message to be displayed to the user. Message holds the alert for
 * SCHEDULED, and is empty or null otherwise.
 */
data class State(
    val mode: MaintenanceModeViewModel.Mode,
    val message: String?
)

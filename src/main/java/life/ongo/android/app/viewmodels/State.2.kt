package life.ongo.android.app.viewmodels

/**
 * Data class holding the maintenance state
 *
 * @parameter mode: Mode
 * @parameter message: Optional message to be displayed to the user
 */
data class State(
    val mode: MaintenanceModeViewModel.Mode,
    val message: String?
)
